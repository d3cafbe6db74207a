/*
 * Plain data holder for a response that carries an error code and message, a log id, a task id and
 * a task status. Each field is only read and written through its own getter and setter, and
 * nothing is checked or derived. The field names keep their underscores, so a reflection-based
 * mapper that matches keys by field name would read keys spelled the same way.
 */
package com.solvatec.speechtotext.speech_to_text_tools.baidu;

public class BaiduBean {
    /**
     * A primitive int, so it reads 0 until set, not null.
     */
    private int error_code;
    private String error_msg;
    private String log_id;
    private String task_id;
    private String task_status;

    public int getError_code() {
        return this.error_code;
    }

    public String getError_msg() {
        return this.error_msg;
    }

    public String getLog_id() {
        return this.log_id;
    }

    public String getTask_id() {
        return this.task_id;
    }

    public String getTask_status() {
        return this.task_status;
    }

    public void setError_code(int error_code) {
        this.error_code = error_code;
    }

    public void setError_msg(String error_msg) {
        this.error_msg = error_msg;
    }

    public void setLog_id(String log_id) {
        this.log_id = log_id;
    }

    public void setTask_id(String task_id) {
        this.task_id = task_id;
    }

    public void setTask_status(String task_status) {
        this.task_status = task_status;
    }

    /**
     * The log id and error code are printed without quotes, while the three text fields are
     * quoted.
     */
    public String toString() {
        return "BaiduBean{log_id=" + this.log_id + ", error_code=" + this.error_code + ", task_id='" + this.task_id + '\'' + ", task_status='" + this.task_status + '\'' + ", error_msg='" + this.error_msg + '\'' + '}';
    }
}
