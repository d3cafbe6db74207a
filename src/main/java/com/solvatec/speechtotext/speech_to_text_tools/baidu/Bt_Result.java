/*
 * Plain data holder for a result that carries an error number and message, a serial string, a
 * corpus number and an array of result strings. Each field is only read and written through its
 * getter and setter, with no checks or derived values. The toString output is the only place that
 * formats the fields together.
 */
package com.solvatec.speechtotext.speech_to_text_tools.baidu;

import java.util.Arrays;

public class Bt_Result {
    private String corpus_no;
    private String err_msg;
    /**
     * A primitive int, so it reads 0 until set.
     */
    private int err_no;
    private String[] result;
    private String sn;

    public String getCorpus_no() {
        return this.corpus_no;
    }

    public String getErr_msg() {
        return this.err_msg;
    }

    public int getErr_no() {
        return this.err_no;
    }

    /**
     * Returns the stored array itself, so a caller that edits its elements changes this object.
     */
    public String[] getResult() {
        return this.result;
    }

    public String getSn() {
        return this.sn;
    }

    public void setCorpus_no(String corpus_no) {
        this.corpus_no = corpus_no;
    }

    public void setErr_msg(String err_msg) {
        this.err_msg = err_msg;
    }

    public void setErr_no(int err_no) {
        this.err_no = err_no;
    }

    /**
     * Keeps the caller's array reference as it is, without copying it.
     */
    public void setResult(String[] result) {
        this.result = result;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String toString() {
        // Arrays.toString prints "null" when the result array was never set.
        return "Bt_Result{corpus_no='" + this.corpus_no + '\'' + ", err_msg='" + this.err_msg + '\'' + ", err_no=" + this.err_no + ", sn='" + this.sn + '\'' + ", result=" + Arrays.toString(this.result) + '}';
    }
}
