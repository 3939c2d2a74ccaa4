/*
 * Models a result holding a code, a message and a DataBean with two lists: comment tallies and
 * individual user comments. Each user comment may carry a nested BusinessCommentsBean. Every class
 * is a plain holder whose getters return exactly what the setters stored. Lists are kept by
 * reference, and nothing here counts, sorts or checks entries.
 */
package com.galvirix.luchengjia.bean.index.restaurant;

import java.util.List;

public class RestaurantTab2Bean {

    private int code;
    private String msg;
    /**
     * Stays null until setData is called; readers of either list must check it first.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * A list of tally objects rather than a single one, so the same counter fields can appear
         * several times, each tagged by its own id and name.
         */
        private List<CommentNumBean> commentNum;
        /**
         * Stored and returned by reference, so a caller that changes the returned list also
         * changes what this bean holds.
         */
        private List<CommentListByUserBean> commentListByUser;

        public List<CommentNumBean> getCommentNum() {
            return commentNum;
        }

        public void setCommentNum(List<CommentNumBean> commentNum) {
            this.commentNum = commentNum;
        }

        public List<CommentListByUserBean> getCommentListByUser() {
            return commentListByUser;
        }

        public void setCommentListByUser(List<CommentListByUserBean> commentListByUser) {
            this.commentListByUser = commentListByUser;
        }

        /**
         * Seven comment counters plus a string id and name. The counters are independent ints with
         * no enforced relation, so allOfComments is not computed from the others and can differ
         * from their sum.
         */
        public static class CommentNumBean {

            private int allOfComments;
            private int newComments;
            private int goodsComments;
            private int recentBadReviewsComments;
            private int picturesAndVideosComments;
            private int deliciousComments;
            private int repeatCustomerReviewsComments;
            /**
             * A String here, while CommentListByUserBean uses an int id, so ids from the two lists
             * cannot be compared without conversion.
             */
            private String id;
            private String name;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public int getAllOfComments() {
                return allOfComments;
            }

            public void setAllOfComments(int allOfComments) {
                this.allOfComments = allOfComments;
            }

            public int getNewComments() {
                return newComments;
            }

            public void setNewComments(int newComments) {
                this.newComments = newComments;
            }

            public int getGoodsComments() {
                return goodsComments;
            }

            public void setGoodsComments(int goodsComments) {
                this.goodsComments = goodsComments;
            }

            public int getRecentBadReviewsComments() {
                return recentBadReviewsComments;
            }

            public void setRecentBadReviewsComments(int recentBadReviewsComments) {
                this.recentBadReviewsComments = recentBadReviewsComments;
            }

            public int getPicturesAndVideosComments() {
                return picturesAndVideosComments;
            }

            public void setPicturesAndVideosComments(int picturesAndVideosComments) {
                this.picturesAndVideosComments = picturesAndVideosComments;
            }

            public int getDeliciousComments() {
                return deliciousComments;
            }

            public void setDeliciousComments(int deliciousComments) {
                this.deliciousComments = deliciousComments;
            }

            public int getRepeatCustomerReviewsComments() {
                return repeatCustomerReviewsComments;
            }

            public void setRepeatCustomerReviewsComments(int repeatCustomerReviewsComments) {
                this.repeatCustomerReviewsComments = repeatCustomerReviewsComments;
            }
        }

        /**
         * One user comment: author avatar and nickname, a time kept as a string, a score, text,
         * images held in two forms, and an optional business object.
         */
        public static class CommentListByUserBean {

            private int id;
            private String avatarUrl;
            private String nickName;
            private String userCreateTime;
            /**
             * Plain int with no range check; a score that was never set reads as 0.
             */
            private int score;
            private String userContent;
            /**
             * Image addresses are held in two fields, picUrls as a single string and
             * commentsPicUrls as a list. Nothing here keeps the two in step or splits the string
             * into the list.
             */
            private String picUrls;
            /**
             * Null when never set, so check it before reading its fields.
             */
            private BusinessCommentsBean businessComments;
            private List<String> commentsPicUrls;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getAvatarUrl() {
                return avatarUrl;
            }

            public void setAvatarUrl(String avatarUrl) {
                this.avatarUrl = avatarUrl;
            }

            public String getNickName() {
                return nickName;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public String getUserCreateTime() {
                return userCreateTime;
            }

            public void setUserCreateTime(String userCreateTime) {
                this.userCreateTime = userCreateTime;
            }

            public int getScore() {
                return score;
            }

            public void setScore(int score) {
                this.score = score;
            }

            public String getUserContent() {
                return userContent;
            }

            public void setUserContent(String userContent) {
                this.userContent = userContent;
            }

            public String getPicUrls() {
                return picUrls;
            }

            public void setPicUrls(String picUrls) {
                this.picUrls = picUrls;
            }

            public BusinessCommentsBean getBusinessComments() {
                return businessComments;
            }

            public void setBusinessComments(BusinessCommentsBean businessComments) {
                this.businessComments = businessComments;
            }

            public List<String> getCommentsPicUrls() {
                return commentsPicUrls;
            }

            public void setCommentsPicUrls(List<String> commentsPicUrls) {
                this.commentsPicUrls = commentsPicUrls;
            }

            /**
             * Nested record with a pid string, a text and a time kept in three forms: a string, an
             * int stamp and a message string. Nothing keeps the three time fields consistent.
             */
            public static class BusinessCommentsBean {

                private String pid;
                private String businessContent;
                private String time;
                /**
                 * An int holds at most 2147483647, so any stamp larger than that cannot be stored
                 * in this field.
                 */
                private int timeTamp;
                private String timeMessage;

                public String getPid() {
                    return pid;
                }

                public void setPid(String pid) {
                    this.pid = pid;
                }

                public String getTime() {
                    return time;
                }

                public void setTime(String time) {
                    this.time = time;
                }

                public String getBusinessContent() {
                    return businessContent;
                }

                public void setBusinessContent(String businessContent) {
                    this.businessContent = businessContent;
                }

                public int getTimeTamp() {
                    return timeTamp;
                }

                public void setTimeTamp(int timeTamp) {
                    this.timeTamp = timeTamp;
                }

                public String getTimeMessage() {
                    return timeMessage;
                }

                public void setTimeMessage(String timeMessage) {
                    this.timeMessage = timeMessage;
                }
            }
        }
    }
}
