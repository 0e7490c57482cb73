/*
 * Request that adds one comment to a topic; topicId and topicType name the topic, and userId names
 * the commenter.
 */
package com.jalnoria.propertyproject.bean.day_week_log.day.body;

public class SaveCommentBody {
    private String header;
    private String content;
    private String topicId;
    private String topicType;
    private String userId;

    /**
     * content comes before topicId and both are Strings, so swapping them still compiles.
     */
    public SaveCommentBody(String header, String content, String topicId, String topicType, String userId) {
        this.header = header;
        this.content = content;
        this.topicId = topicId;
        this.topicType = topicType;
        this.userId = userId;
    }

    public String getHeader() {
        return header;
    }

    public String getContent() {
        return content;
    }

    public String getTopicId() {
        return topicId;
    }

    public String getTopicType() {
        return topicType;
    }

    public String getUserId() {
        return userId;
    }
}
