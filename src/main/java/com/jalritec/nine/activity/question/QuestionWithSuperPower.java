package com.jalritec.nine.activity.question;

import com.jalritec.nine.R;

/**
 * 职业类别: the job, saved under "workPosition"; next is QuestionWithWork.
 */
public class QuestionWithSuperPower extends QuestionWithWork {

    public QuestionWithSuperPower() {
        super(R.layout.activity_question_super_power, "workPosition", QuestionWithWork.class);
    }
}
