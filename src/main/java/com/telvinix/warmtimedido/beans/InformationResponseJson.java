/*
 * Response holding a message list; each InformationJson carries a user name and the message text,
 * both read-only.
 */
package com.telvinix.warmtimedido.beans;

import java.util.List;

/**
 * @Description: 消息列表的响应
 */
public class InformationResponseJson {

    private List<InformationJson> list;//消息列表

    public List<InformationJson> getList() {
        return list;
    }

    public static class InformationJson {

        private String userName;
        private String newsContent;//消息内容

        public String getUserName() {
            return userName;
        }

        public String getNewsContent() {
            return newsContent;
        }
    }
}
