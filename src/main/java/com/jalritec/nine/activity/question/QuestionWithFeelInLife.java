package com.jalritec.nine.activity.question;

import com.jalritec.nine.R;

/**
 * 整体幸福: what the user is most grateful for in life, saved under "mostgratefulfor"; next is
 * QuestionWithInfo.
 */
public class QuestionWithFeelInLife extends QuestionWithWork {

    public QuestionWithFeelInLife() {
        super(R.layout.activity_question_feel_in_life, "mostgratefulfor", QuestionWithInfo.class);
    }
}
