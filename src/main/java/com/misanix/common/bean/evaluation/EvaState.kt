/*
 * Lists evaluation progress states with integer codes; the no-such-state entry uses -1, outside 0
 * to 2.
 */
package com.misanix.common.bean.evaluation

enum class EvaState(val value: Int) {
    /**
     * 默认，未开始
     */
    EVA_INIT_STATE(0),

    /**
     * 进行中
     */
    EVA_DOING_STATE(1),

    /**
     * 已完成
     */
    EVA_DONE_STATE(2),

    /**
     * 无该状态
     */
    EVA_NOTHING_STATE(-1);
}
