package com.jalritec.nine.activity.question;

import com.jalritec.nine.R;

/**
 * 社交习惯: the user's social habits, saved under "social"; next is QuestionWithLabelActivity.
 */
public class QuestionWithSocial extends QuestionWithWork {

    public QuestionWithSocial() {
        super(R.layout.activity_question_social, "social", QuestionWithLabelActivity.class);
    }
}
