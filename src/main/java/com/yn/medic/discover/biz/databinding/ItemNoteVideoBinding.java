/*
 * Holds the view tree of the item_note_video layout: a FrameLayout root plus twenty-one required
 * children. Among them are a JzvdStdTikTok player, a LottieAnimationView, a NestedScrollView, a
 * ScrollExpandableTextview, and LinearLayoutCompat rows paired with image and text views. inflate
 * builds the tree from the layout and hands its root to bind. bind looks up each child by id in a
 * fixed order, then either returns a holder with every field set or throws naming the first id it
 * could not find. The holder keeps no other state; callers read its public final fields and
 * getRoot.
 */
package com.yn.medic.discover.biz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.misanix.common.widget.expand.ScrollExpandableTextview;
import com.makeramen.roundedimageview.RoundedImageView;
import com.yn.medic.discover.biz.R;
import com.yn.medic.discover.biz.widget.JzvdStdTikTok;

public final class ItemNoteVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivCollect;

  @NonNull
  public final AppCompatImageView ivFocus;

  @NonNull
  public final AppCompatImageView ivPraise;

  @NonNull
  public final AppCompatImageView ivShare;

  @NonNull
  public final JzvdStdTikTok jzvdStd;

  @NonNull
  public final LinearLayoutCompat llCollect;

  @NonNull
  public final LinearLayoutCompat llComment;

  @NonNull
  public final LinearLayoutCompat llPraise;

  @NonNull
  public final LinearLayoutCompat llShare;

  @NonNull
  public final LottieAnimationView lottieAnim;

  @NonNull
  public final NestedScrollView nestView;

  @NonNull
  public final AppCompatTextView tvCollect;

  @NonNull
  public final AppCompatTextView tvComment;

  @NonNull
  public final ScrollExpandableTextview tvContent;

  @NonNull
  public final AppCompatTextView tvFullScreen;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvPraise;

  @NonNull
  public final AppCompatTextView tvShare;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * The parameter order must match the argument list at the return in bind: many parameters share
   * a type, so a swap would still compile but wire the wrong view into a field.
   */
  private ItemNoteVideoBinding(@NonNull FrameLayout rootView,
      @NonNull RoundedImageView ivAvatar, @NonNull AppCompatImageView ivCollect,
      @NonNull AppCompatImageView ivFocus, @NonNull AppCompatImageView ivPraise,
      @NonNull AppCompatImageView ivShare, @NonNull JzvdStdTikTok jzvdStd,
      @NonNull LinearLayoutCompat llCollect, @NonNull LinearLayoutCompat llComment,
      @NonNull LinearLayoutCompat llPraise, @NonNull LinearLayoutCompat llShare,
      @NonNull LottieAnimationView lottieAnim, @NonNull NestedScrollView nestView,
      @NonNull AppCompatTextView tvCollect, @NonNull AppCompatTextView tvComment,
      @NonNull ScrollExpandableTextview tvContent, @NonNull AppCompatTextView tvFullScreen,
      @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvPraise,
      @NonNull AppCompatTextView tvShare, @NonNull AppCompatTextView tvTime,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivCollect = ivCollect;
    this.ivFocus = ivFocus;
    this.ivPraise = ivPraise;
    this.ivShare = ivShare;
    this.jzvdStd = jzvdStd;
    this.llCollect = llCollect;
    this.llComment = llComment;
    this.llPraise = llPraise;
    this.llShare = llShare;
    this.lottieAnim = lottieAnim;
    this.nestView = nestView;
    this.tvCollect = tvCollect;
    this.tvComment = tvComment;
    this.tvContent = tvContent;
    this.tvFullScreen = tvFullScreen;
    this.tvName = tvName;
    this.tvPraise = tvPraise;
    this.tvShare = tvShare;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the FrameLayout itself, narrowing ViewBinding's View return type so callers can use
   * FrameLayout methods without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoteVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so the root's own
    // layout attributes are not applied until some later addView supplies params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoteVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToParent false gives the root params that fit that parent
    // without adding it yet. The add below runs only when asked, so a true flag needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_note_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoteVideoBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The lookups run in a fixed order and stop at the first miss. When several views are
      // absent, only the earliest one in this sequence is reported.
      id = R.id.ivAvatar;
      RoundedImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivCollect;
      AppCompatImageView ivCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.ivFocus;
      AppCompatImageView ivFocus = ViewBindings.findChildViewById(rootView, id);
      if (ivFocus == null) {
        break missingId;
      }

      id = R.id.ivPraise;
      AppCompatImageView ivPraise = ViewBindings.findChildViewById(rootView, id);
      if (ivPraise == null) {
        break missingId;
      }

      id = R.id.ivShare;
      AppCompatImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      // findChildViewById casts its result to the declared local type. If a view of another class
      // sits under this id, assigning it here throws ClassCastException instead of returning null.
      id = R.id.jzvdStd;
      JzvdStdTikTok jzvdStd = ViewBindings.findChildViewById(rootView, id);
      if (jzvdStd == null) {
        break missingId;
      }

      id = R.id.llCollect;
      LinearLayoutCompat llCollect = ViewBindings.findChildViewById(rootView, id);
      if (llCollect == null) {
        break missingId;
      }

      id = R.id.llComment;
      LinearLayoutCompat llComment = ViewBindings.findChildViewById(rootView, id);
      if (llComment == null) {
        break missingId;
      }

      id = R.id.llPraise;
      LinearLayoutCompat llPraise = ViewBindings.findChildViewById(rootView, id);
      if (llPraise == null) {
        break missingId;
      }

      id = R.id.llShare;
      LinearLayoutCompat llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.lottieAnim;
      LottieAnimationView lottieAnim = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnim == null) {
        break missingId;
      }

      // nestView is one of the required children, so a layout without this scroll container fails
      // here just like one missing a button or label.
      id = R.id.nestView;
      NestedScrollView nestView = ViewBindings.findChildViewById(rootView, id);
      if (nestView == null) {
        break missingId;
      }

      id = R.id.tvCollect;
      AppCompatTextView tvCollect = ViewBindings.findChildViewById(rootView, id);
      if (tvCollect == null) {
        break missingId;
      }

      id = R.id.tvComment;
      AppCompatTextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      // tvContent is typed as ScrollExpandableTextview, not AppCompatTextView like the other text
      // fields, so the layout must use that class under this id.
      id = R.id.tvContent;
      ScrollExpandableTextview tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvFullScreen;
      AppCompatTextView tvFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (tvFullScreen == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPraise;
      AppCompatTextView tvPraise = ViewBindings.findChildViewById(rootView, id);
      if (tvPraise == null) {
        break missingId;
      }

      id = R.id.tvShare;
      AppCompatTextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tvTime;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Every local here has passed its null check, which makes the @NonNull contract on the
      // fields hold. The cast requires the layout's top view to be a FrameLayout.
      return new ItemNoteVideoBinding((FrameLayout) rootView, ivAvatar, ivCollect, ivFocus,
          ivPraise, ivShare, jzvdStd, llCollect, llComment, llPraise, llShare, lottieAnim, nestView,
          tvCollect, tvComment, tvContent, tvFullScreen, tvName, tvPraise, tvShare, tvTime, tvTitle);
    }
    // Reached only through a break, with id holding the failed lookup. For example, if all views
    // up to lottieAnim are found but nestView is not, id is R.id.nestView and the message ends
    // with package:id/nestView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
