/*
 * Wraps a list of report summary rows, each holding id, reason name, violation type, status and
 * creation time; the list getter and every string getter pass through Null.compat.
 */
package com.velbevo.meipinxiu.sdk.live.bean;

import com.velbevo.core.utils.Null;

import java.io.Serializable;
import java.util.List;

public class ReportRecordListBean {
    private List<Records> records;

    public List<Records> getRecords() {
        return Null.compat(records);
    }

    public void setRecords(List<Records> records) {
        this.records = records;
    }

    /**
     * Summary row for one report, a subset of the fields in ReportDetail. Only this nested class
     * is Serializable, so a single row can be passed on by Java serialization while the outer
     * wrapper cannot.
     */
    public static class Records implements Serializable {
        private String id;
        private String reasonName;
        private int violationType;
        private int status;
        private String createTime;

        public String getReasonName() {
            return Null.compat(reasonName);
        }

        public void setReasonName(String reasonName) {
            this.reasonName = reasonName;
        }

        public String getId() {
            return Null.compat(id);
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getViolationType() {
            return violationType;
        }

        public void setViolationType(int violationType) {
            this.violationType = violationType;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getCreateTime() {
            return Null.compat(createTime);
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }
}
