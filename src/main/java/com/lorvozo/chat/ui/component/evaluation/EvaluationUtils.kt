/*
 * Maps a star rating of 1 to 5 to its text label; any other value, including 0 or negatives,
 * returns an empty string.
 */
package com.lorvozo.chat.ui.component.evaluation

object EvaluationUtils {

    /**
     * 获取评价结果
     * @param star Int
     * @return String
     */
    fun evaluationResult(star: Int): String {
        return when (star){
            1-> "很差"
            2-> "较差"
            3-> "一般"
            4-> "很好"
            5-> "超赞"
            else ->""
        }
    }
}
