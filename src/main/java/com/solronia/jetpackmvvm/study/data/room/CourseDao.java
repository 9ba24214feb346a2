/*
 * Room generates this DAO's code over the DownloadRecord table; every method blocks and runs on
 * the caller's thread.
 */
package com.solronia.jetpackmvvm.study.data.room;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import download.DownloadRecord;

/** The downloaded lessons. */
@Dao
public interface CourseDao {
    /** Stores the record, replacing the one of the same lesson. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void update(DownloadRecord course);

    /** The records of a lesson (none or one). */
    @Query("SELECT * FROM DownloadRecord WHERE courseId = :id")
    List<DownloadRecord> getByStatus(int id);

    @Delete
    void delete(DownloadRecord course);

    /**
     * Removes every row whose courseId matches, so it deletes by lesson, while delete matches a
     * record by its primary key.
     */
    @Query("DELETE FROM DownloadRecord WHERE courseId = :id")
    void deleteById(int id);

    /**
     * There is no ORDER BY, so the rows come in no guaranteed order.
     */
    @Query("SELECT * FROM DownloadRecord")
    List<DownloadRecord> getAll();

    @Query("DELETE FROM DownloadRecord")
    void clear();
}
