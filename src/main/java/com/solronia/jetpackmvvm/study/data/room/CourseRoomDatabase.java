/*
 * Room builds course.db for DownloadRecord rows in a static field when the class is first loaded,
 * taking the context from KtxKt.getAppContext at that moment. Changing DownloadRecord's columns
 * needs a higher version and a migration, or Room refuses to open the existing file.
 */
package com.solronia.jetpackmvvm.study.data.room;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.solronia.jetpackmvvm.base.KtxKt;

import download.DownloadRecord;

/** The app's database of downloaded lessons, opened on first use. */
@Database(entities = {DownloadRecord.class}, version = 1, exportSchema = false)
public abstract class CourseRoomDatabase extends RoomDatabase {

    /** The callers read and write it on the main thread. */
    public static final CourseRoomDatabase instance =
            Room.databaseBuilder(KtxKt.getAppContext(), CourseRoomDatabase.class, "course.db")
                    .allowMainThreadQueries()
                    .build();

    public abstract CourseDao courseDao();
}
