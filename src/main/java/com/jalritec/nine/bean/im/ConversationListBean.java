/*
 * Models a list of conversations as plain public fields with no logic: data holds one
 * ConversationBean per conversation, each pairing a profile with a last message and two boolean
 * flags. The nested static classes keep the whole shape in one place, and any code that fills or
 * reads it works on the fields directly.
 */
package com.jalritec.nine.bean.im;

import java.util.List;

public class ConversationListBean {


    public List<ConversationBean> data;


    public static class ConversationBean{

        public ProfileBean profile;
        public LastMessageBean lastMessage;
        public boolean compass;
        public boolean online;


        public static class ProfileBean {

            public String id;
            public String fullName;
            public String alcohol;
            public String MBTI;
            public String mostgratefulfor;
            public String smoke;
            public String hometown;
            public String location;
            public String workPosition;
            public String work;
            public String terribleMemory;
            public String age;
            public String gender;
            public String selfDescription;
            /**
             * The only int in the profile; age and height are kept as strings.
             */
            public int emotionalCompass;
            public boolean meetPreferenceShow;
            public boolean verified;
            public String linkedinId;
            public String education;
            public String nickName;
            public String school;
            public boolean compass;
            public String height;
            public List<String> albumPictures;
            public List<String> skills;


        }

        public static class LastMessageBean {

            public String from;
            public String message;
            public String timeStamp;
            public String to;

        }
    }

}
