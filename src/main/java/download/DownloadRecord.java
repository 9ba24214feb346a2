/*
 * A Room row for one lesson download. It records where the video comes from and where it is
 * stored, its cover and lengths, and the Aria task with its progress and state.
 */
package download;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** A downloaded (or downloading) lesson video: kept in CourseRoomDatabase, one row per lesson. */
@Entity
public class DownloadRecord {
    /** The lesson's id; its video is saved as "<courseId>.mp4". */
    @PrimaryKey
    public int courseId;
    @NonNull
    public String title;
    @NonNull
    public String url;
    @NonNull
    public String filePath;
    /**
     * The raw length, kept beside the formatted duration string.
     */
    public int videoDuration;
    /** The cover's file name in filesDir/img. */
    @NonNull
    public String imgPath;
    /** The Aria task of the download. */
    public long taskId;
    /** The video's length as shown ("m:ss"). */
    @NonNull
    public String duration;
    /** Per cent done. */
    public int progress;
    /** The download's state as the catalogue writes it (1 running, 5 waiting, 2 done). */
    public int status;

    /**
     * Sets only the descriptive fields, so progress and status start at Java's default of 0; the
     * parameter names match the fields, which lets Room map this constructor.
     */
    public DownloadRecord(int courseId, @NonNull String title, @NonNull String url, @NonNull String filePath,
                          int videoDuration, @NonNull String imgPath, long taskId, @NonNull String duration) {
        this.courseId = courseId;
        this.title = title;
        this.url = url;
        this.filePath = filePath;
        this.videoDuration = videoDuration;
        this.imgPath = imgPath;
        this.taskId = taskId;
        this.duration = duration;
    }
}
