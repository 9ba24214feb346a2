/*
 * Holds one exercise entry's subject, counts, score and last operation time, and defines its sort
 * order. compareTo picks its mode from this bean's operdate. When operdate is non-empty, both
 * operdate strings are parsed with the shared formatter; otherwise the subject names are turned
 * into numbers and compared. A parse failure in either mode ends in 0, so that pair counts as
 * equal.
 */
package com.solronia.yitongjiaoyu.baselibrary.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.text.SimpleDateFormat;

public class BeginExerBean implements Serializable,
        Comparable<BeginExerBean> {
    /**
     * Per-instance formatter; SimpleDateFormat is Serializable, so it is written out with the
     * bean.
     */
    public SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    public String subjectname;
    public String id;
    public String errornum;
    public String operdate;
    public String examscore;
    public String collectnum;

    // 有操作时间时按时间倒序，否则按科目名前四位加级别倒序
    @Override
    public int compareTo(BeginExerBean beginExerBean) {
        if (!TextUtils.isEmpty(operdate)) {
            try {
                long l = simpleDateFormat.parse(operdate).getTime();
                // If the other bean's operdate is null or malformed this throws, and the empty
                // catch falls through to return 0.
                long l2 = simpleDateFormat.parse(beginExerBean.operdate).getTime();
                // A later time on the other bean returns 1, so newer operdate values sort first.
                if (l2 - l > 0) {
                    return 1;
                } else if (l2 - l < 0) {
                    return -1;
                } else {
                    return 0;
                }
            } catch (Exception e) {

            }
        } else {
            // Runs outside any try, so both subject names must be non-null and at least four
            // characters long.
            String subjectname1 = subjectname.substring(0, 4);
            if (subjectname.contains("一")) {
                subjectname1 = subjectname1 + "9";
            } else if (subjectname.contains("二")) {
                subjectname1 = subjectname1 + "8";
            } else if (subjectname.contains("三")) {
                subjectname1 = subjectname1 + "7";
            } else if (subjectname.contains("四")) {
                subjectname1 = subjectname1 + "6";

            }

            String subjectname2 = beginExerBean.subjectname.substring(0, 4);
            if (beginExerBean.subjectname.contains("一")) {
                subjectname2 = subjectname2 + "9";
            } else if (beginExerBean.subjectname.contains("二")) {
                subjectname2 = subjectname2 + "8";
            } else if (beginExerBean.subjectname.contains("三")) {
                subjectname2 = subjectname2 + "7";
            } else if (beginExerBean.subjectname.contains("四")) {
                subjectname2 = subjectname2 + "6";

            }
            try {
                // Example: "1234一..." gives 12349 and "1234二..." gives 12348, so j - i is -1 and
                // the first bean sorts ahead; names whose first four characters are not digits
                // fail here and yield 0.
                int i = Integer.parseInt(subjectname1);
                int j = Integer.parseInt(subjectname2);

                return j - i;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return 0;
    }
}
