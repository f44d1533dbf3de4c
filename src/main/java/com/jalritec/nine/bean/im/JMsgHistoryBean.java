/*
 * Maps a message history reply: code and message describe the outcome, and data holds one page of
 * messages with a cursor, a total and a count. Fields in MessagesBean use snake_case names and
 * long times, and each message body nests its text with an extras object.
 */
package com.jalritec.nine.bean.im;

import java.util.List;

public class JMsgHistoryBean {

    public int code;
    public String message;
    public DataBean data;

    public static class DataBean {

        public String cursor;
        public int total;
        public int count;
        public List<MessagesBean> messages;

        public static class MessagesBean {

            public MsgBodyBean msg_body;
            public String from_appkey;
            public long create_time;
            public long msg_ctime;
            public int version;
            public String from_id;
            public String from_name;
            public String target_appkey;
            public String target_type;
            public String target_id;
            public long msgid;
            public String target_name;
            public String from_type;
            public String from_platform;
            public int msg_level;
            public int set_from_name;
            public String msg_type;
            public int sui_mtime;

            public static class MsgBodyBean {

                public String text;
                public ExtrasBean extras;

                public static class ExtrasBean {

                    /**
                     * The field name is kept exactly as written, so anything matching it by name
                     * must use the same spelling.
                     */
                    public String nine你呢;
                }
            }
        }
    }
}
