/*
 * Holds the answer that ApiService.asrQuery returns as the data of an ApiResponse. The object tree
 * runs from one query, to a list of tasks, to one result per task, to a list of timed segments per
 * result. Every class only stores fields, so nothing checks that they are set, and lists and
 * nested objects stay null until something assigns them.
 */
package com.solvatec.speechtotext.speech_to_text_Bean;

import java.io.Serializable;
import java.util.List;

/**
 * This class and each nested class implement Serializable, so Java serialization can write the
 * whole tree only while the list instances stored in it are serializable too.
 */
public class QueryBean_oss implements Serializable, Cloneable{

    private String log_id;
    /**
     * Holds one entry per task; it is null rather than empty when nothing assigned it, so check it
     * before iterating.
     */
    private List<TasksInfoBean> tasks_info;

    public String getLog_id() {
        return log_id;
    }

    public List<TasksInfoBean> getTasks_info() {
        return tasks_info;
    }

    public void setLog_id(String log_id) {
        this.log_id = log_id;
    }

    public void setTasks_info(List<TasksInfoBean> tasks_info) {
        this.tasks_info = tasks_info;
    }

    public static class TasksInfoBean implements Serializable{

        private String task_id;
        private TaskResultBean task_result;
        /**
         * Status is free text, and nothing here limits it to known values, so comparisons must
         * match the exact string received.
         */
        private String task_status;

        public String getTask_id() {
            return task_id;
        }

        public TaskResultBean getTask_result() {
            return task_result;
        }

        public String getTask_status() {
            return task_status;
        }

        public void setTask_id(String task_id) {
            this.task_id = task_id;
        }

        public void setTask_result(TaskResultBean task_result) {
            this.task_result = task_result;
        }

        public void setTask_status(String task_status) {
            this.task_status = task_status;
        }

        public static class TaskResultBean implements Serializable {

            private String corpus_no;
            private List<DetailedResultBean> detailed_result;
            private String err_msg;
            /**
             * This is a primitive, so an answer with no error number leaves it at 0 rather than
             * null.
             */
            private int err_no;
            /**
             * Gives the whole result as strings, while detailed_result gives per-segment strings
             * in res along with begin and end times.
             */
            private List<String> result;
            private String sn;

            public String getCorpus_no() {
                return corpus_no;
            }

            public List<DetailedResultBean> getDetailed_result() {
                return detailed_result;
            }

            public String getErr_msg() {
                return err_msg;
            }

            public int getErr_no() {
                return err_no;
            }

            public List<String> getResult() {
                return result;
            }

            public String getSn() {
                return sn;
            }

            public void setCorpus_no(String corpus_no) {
                this.corpus_no = corpus_no;
            }

            public void setDetailed_result(List<DetailedResultBean> detailed_result) {
                this.detailed_result = detailed_result;
            }

            public void setErr_msg(String err_msg) {
                this.err_msg = err_msg;
            }

            public void setErr_no(int err_no) {
                this.err_no = err_no;
            }

            public void setResult(List<String> result) {
                this.result = result;
            }

            public void setSn(String sn) {
                this.sn = sn;
            }

            public static class DetailedResultBean implements Serializable {

                /**
                 * Segment times are plain ints; this class fixes no unit for them and does not
                 * check that begin_time comes before end_time.
                 */
                private int begin_time;
                private String corpus_no;
                private int end_time;
                private List<String> res;
                private String sn;

                public int getBegin_time() {
                    return begin_time;
                }

                public String getCorpus_no() {
                    return corpus_no;
                }

                public int getEnd_time() {
                    return end_time;
                }

                public List<String> getRes() {
                    return res;
                }

                public String getSn() {
                    return sn;
                }

                public void setBegin_time(int begin_time) {
                    this.begin_time = begin_time;
                }

                public void setCorpus_no(String corpus_no) {
                    this.corpus_no = corpus_no;
                }

                public void setEnd_time(int end_time) {
                    this.end_time = end_time;
                }

                public void setRes(List<String> res) {
                    this.res = res;
                }

                public void setSn(String sn) {
                    this.sn = sn;
                }
            }
        }
    }
}
