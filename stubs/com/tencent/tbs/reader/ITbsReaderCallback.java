// Stand-in for the Tencent TBS file reader SDK (not served): the reader's callback.
package com.tencent.tbs.reader;

public interface ITbsReaderCallback {
    void onCallBackAction(Integer actionType, Object args, Object result);
}
