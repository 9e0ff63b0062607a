/*
 * Adds styling spans to a SpannableString in place and returns that same object, so the two public
 * helpers can be chained. getEmojiSpan swaps bracketed tokens known to FaceManager for fixed-size
 * centered images. getLinkSpan first walks the text recording each link start, using geSort to
 * pick the earliest marker. It then scans forward from each start to a delimiter to find the end,
 * and attaches a blue, non-underlined URLSpan over each range.
 */
package com.tencent.qcloud.tuikit.timcommon.util.link;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.URLSpan;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.misanix.common.R;
import com.tencent.qcloud.tuikit.timcommon.bean.Emoji;
import com.tencent.qcloud.tuikit.timcommon.component.face.FaceManager;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SpanLink {

    /**
     * 匹配emoji表情
     */
    public static SpannableString getEmojiSpan(Context context,SpannableString spanString){
        String spanString_ = spanString.toString();
        // Lazy match of non-whitespace inside square brackets, so "[a][b]" yields "[a]" and "[b]"
        // rather than one token.
        Pattern pattern = Pattern.compile("\\[(\\S+?)\\]");//正则表达式
        Matcher matcher = pattern.matcher(spanString_);
        while (matcher.find()) {
            String emoUrl = matcher.group();
            // The whole match, brackets included, is the lookup key; tokens with no entry or no
            // icon bitmap stay as plain text.
            Emoji emoji = FaceManager.getEmojiMap().get(emoUrl);
            if (emoji != null && emoji.getIcon()!=null) {
                BitmapDrawable drawable = new BitmapDrawable(context.getResources(),emoji.getIcon());
                int size = context.getResources().getDimensionPixelSize(R.dimen.dp_28);
                drawable.setBounds(0, 0, size, size);
                FaceManager.CenterImageSpan imageSpan = new FaceManager.CenterImageSpan(drawable);
                int start = matcher.start();
                int end = matcher.end();
                spanString.setSpan(imageSpan, start
                        , end
                        , Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        }
        return spanString;
    }


    public static SpannableString getLinkSpan(Context context,TextView textView,SpannableString spanString){
        String spanString_ = spanString.toString();
        ArrayList<LinkIndexBean> indexList = new ArrayList<>();

        int number = 0;
        // number is the search offset. Each pass records at most one link start and moves number
        // past its marker, and the loop ends once a pass finds no marker.
        while (number!=-1 && number < spanString_.length()){
            int https = spanString_.indexOf("https://",number);
            int http =spanString_.indexOf("http://",number);
            int www =spanString_.indexOf("www.",number);
            int space =spanString_.indexOf("://",number);


            StartLinkBean[] linkBean = new StartLinkBean[4];
            linkBean[0] = (new StartLinkBean(https,8));
            linkBean[1] = (new StartLinkBean(http,7));
            linkBean[2] = (new StartLinkBean(www,4));
            linkBean[3] = (new StartLinkBean(space,3));

            StartLinkBean[] link = geSort(linkBean);

            for (int i=0;i<link.length;i++){
                // Reaching the last entry ends the outer loop unless it is a real match, in which
                // case number is reassigned below.
                if (i==link.length-1){
                    number = -1;
                }
                if (link[i].getIndex()!=-1){

                    number = link[i].getIndex()+link[i].getNum();

                    if (link[i].getNum() == 4){
                        if (link[i].getIndex() >=3){
                            if ( spanString_.substring(link[i].getIndex()-3,link[i].getIndex())
                                    .equals("://")){
                                break;
                            }
                        }
                    }

                    int length = 0;
                    if (link[i].getNum() == 3){
                        length = 3;
                    }
                    indexList.add(new LinkIndexBean(length+link[i].getIndex()));
                    break;
                }
            }

        }

        if (!indexList.isEmpty()){
            for (int i=0;i<indexList.size();i++){
                // Scans from the start to the first space, newline, listed ASCII or full-width
                // punctuation, or CJK ideograph; that index becomes the exclusive end.
                for (int j = indexList.get(i).getStart(); j<spanString_.length(); j++){
                    char ch = spanString_.charAt(j);
                    if (ch == ' ' || ch == '\n' || ch=='·' || ch=='`' || ch=='！' || ch=='￥' || ch=='^'
                            || ch=='…' || ch=='（' || ch=='）' || ch=='—' || ch=='|' || ch=='、'
                            || ch=='[' || ch==']' || ch=='{' || ch=='}' || ch=='【' || ch=='】'
                            || ch=='；' || ch=='：' || ch=='\"' || ch=='‘' || ch=='’'
                            ||  ch=='“' || ch=='”' || ch=='<' || ch=='>' || ch=='《' || ch=='》'
                            || ch=='，' || ch=='。' || ch=='？' || (ch>= '\u4e00' && ch<= '\u9fbb')){
                        indexList.get(i).setEnd(j);
                        indexList.get(i).setStr(spanString_.substring(indexList.get(i).getStart(),j));
                        break;
                    }

                    // No delimiter before the final character means the link runs to the end of
                    // the text. A start at or past the text length skips this loop, leaving its
                    // end as constructed.
                    if (j==spanString_.length()-1){
                        indexList.get(i).setEnd(spanString_.length());
                        indexList.get(i).setStr(spanString_.substring(indexList.get(i).getStart()));
                    }
                }

            }

            for (LinkIndexBean linkIndexBean:indexList){
                if(linkIndexBean.getEnd() !=-1){
                    // onClick is overridden without calling super, so a tap only logs the link
                    // text instead of URLSpan's default of opening it.
                    spanString.setSpan(new URLSpan(linkIndexBean.getStr()) {
                        @Override
                        public void onClick(View widget) {
                            //重写方法
                            Log.d("SpanLink",linkIndexBean.getStr());
                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            //设置颜色
                            super.updateDrawState(ds);
                            ds.setColor(Color.parseColor("#006EFF"));
                            //去掉下划线
                            ds.setUnderlineText(false);
                        }
                    }, linkIndexBean.getStart(), linkIndexBean.getEnd(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                }
            }
        }
        return spanString;
    }



    /**
     * In-place bubble sort by index, ascending, stopping early after a pass with no swaps; returns
     * the same array it was given.
     */
    private static StartLinkBean[] geSort(StartLinkBean[] startBeen){
        for (int i = startBeen.length - 1; i >= 0; i--) {
            //本轮无交换则已有序
            boolean iSSort = true;
            for (int j = 0; j < i; j++) {
                if (startBeen[j].getIndex() > startBeen[j + 1].getIndex()) {
                    StartLinkBean temp = startBeen[j];
                    startBeen[j] = startBeen[j + 1];
                    startBeen[j + 1] = temp;
                    iSSort = false;
                }
            }

            if (iSSort) {
                break;
            }
        }

        return startBeen;
    }


}
