/*
 * Orders people by initial, with the "#" group after every other initial. People sharing an
 * initial, including two "#" entries, are ordered by label, so "A" comes before "#" and two "B"
 * entries compare by label.
 */
package com.ixretro.abegal.main.ui.ai

import com.ixretro.database.ai.AIAllPeopleItemBean

object InitialComparator : Comparator<AIAllPeopleItemBean> {
    override fun compare(o1: AIAllPeopleItemBean?, o2: AIAllPeopleItemBean?): Int {
        return if (o1!!.initial.equals(o2!!.initial)) {
            o1.label!!.compareTo(o2.label!!)
        } else {
            if ("#" == o1.initial) {
                return 1
            } else if ("#" == o2.initial) {
                -1
            } else {
                o1.initial!!.compareTo(o2.initial!!)
            }
        }
    }
}
