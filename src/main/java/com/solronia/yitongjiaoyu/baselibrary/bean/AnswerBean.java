/*
 * Carries one question's answer record (id, full score, earned score, reference answer, given
 * answer, error marker, question type) as strings and lets it move between Android components as a
 * Parcelable. writeToParcel and CREATOR.createFromParcel must keep the same field order, because a
 * Parcel is read back by position. Equality and hashing use testid alone, so collections treat two
 * beans for the same question as one entry whatever their answers or scores.
 */
package com.solronia.yitongjiaoyu.baselibrary.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class AnswerBean implements Parcelable {
    public String testid;
    public String score;
    /**
     * Starts at "0", so a bean that was never graded still reports a score string instead of null.
     */
    public String getscore = "0";
    public String standanswer;
    public String answer;
    /**
     * Defaults to the literal "weizuo" until set; the parcel carries whatever value it holds, null
     * included.
     */
    public String isError = "weizuo";//标记是否是错题
    public String texttype;

    public String getTexttype() {
        return texttype;
    }

    public void setTexttype(String texttype) {
        this.texttype = texttype;
    }

    @Override
    public String toString() {
        // isError and texttype are left out of this text, so two beans that differ only in those
        // fields print the same.
        return "AnswerBean [testid=" + testid + ", score=" + score + ", getscore=" + getscore + ", standanswer="
                + standanswer + ", answer=" + answer + "]";
    }

    public String getIsError() {
        return isError;
    }

    public void setIsError(String isError) {
        this.isError = isError;
    }

    public String getTestid() {
        return testid;
    }

    public void setTestid(String testid) {
        this.testid = testid;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getGetscore() {
        return getscore;
    }

    public void setGetscore(String getscore) {
        this.getscore = getscore;
    }

    public String getStandanswer() {
        return standanswer;
    }

    public void setStandanswer(String standanswer) {
        this.standanswer = standanswer;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Seven strings in a fixed order; a new field has to be added at the same position in
        // createFromParcel.
        dest.writeString(testid);
        dest.writeString(score);
        dest.writeString(getscore);
        dest.writeString(standanswer);
        dest.writeString(answer);
        dest.writeString(isError);
        dest.writeString(texttype);
    }

    public static final Parcelable.Creator<AnswerBean> CREATOR = new Parcelable.Creator<AnswerBean>() {
        @Override
        public AnswerBean createFromParcel(Parcel source) {
            // The no-arg constructor applies the defaults, but every field is then overwritten
            // from the parcel, so a null written out comes back as null.
            AnswerBean mAnswerBean = new AnswerBean();
            mAnswerBean.testid = source.readString();
            mAnswerBean.score = source.readString();
            mAnswerBean.getscore = source.readString();
            mAnswerBean.standanswer = source.readString();
            mAnswerBean.answer = source.readString();
            mAnswerBean.isError = source.readString();
            mAnswerBean.texttype = source.readString();
            return mAnswerBean;
        }

        @Override
        public AnswerBean[] newArray(int size) {
            return new AnswerBean[size];
        }
    };


    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // A null testid hashes to 31 (31 * 1 + 0), which matches equals treating two null testids
        // as equal.
        result = prime * result + ((testid == null) ? 0 : testid.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        AnswerBean other = (AnswerBean) obj;
        // Other fields are ignored, so contains or remove with a fresh bean of the same testid
        // finds the stored one.
        if (testid == null) {
            if (other.testid != null)
                return false;
        } else if (!testid.equals(other.testid))
            return false;
        return true;
    }

}
