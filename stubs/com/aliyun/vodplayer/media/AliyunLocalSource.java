// Stands in for AliyunLocalSource of the old Aliyun VOD player SDK (not served): a video given by a
// file path or address, made through its builder.
package com.aliyun.vodplayer.media;

public class AliyunLocalSource {
    private final String source;
    private final String title;
    private final String coverPath;

    private AliyunLocalSource(String source, String title, String coverPath) {
        this.source = source;
        this.title = title;
        this.coverPath = coverPath;
    }

    public String getSource() {
        return source;
    }

    public String getTitle() {
        return title;
    }

    public String getCoverPath() {
        return coverPath;
    }

    public static class AliyunLocalSourceBuilder {
        private String source;
        private String title;
        private String coverPath;

        public void setSource(String source) {
            this.source = source;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setCoverPath(String coverPath) {
            this.coverPath = coverPath;
        }

        public AliyunLocalSource build() {
            return new AliyunLocalSource(source, title, coverPath);
        }
    }
}
