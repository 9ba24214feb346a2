/*
 * Serializable response model with a code, a message and a list of subject entries. data starts as
 * null, while each entry's strings start as "".
 */
package com.solronia.yitongjiaoyu.mycourse.bean;

import java.io.Serializable;
import java.util.List;

public class SubjectBean implements Serializable{

	public String code = "";
	public String message = "";
	public List<Data> data;

	public static class Data implements Serializable{
		
		public String subjectid = "";
		public String subjectname = "";
		
		public String id = "";
		public String title = "";

        @Override
		public String toString() {
			// Prints the id field under the label cid.
			return "Data [subjectid=" + subjectid + ", subjectname="
					+ subjectname + ", cid=" + id + ", title=" + title + "]";
		}
		
	}
	
	/**
	 * Returns a fresh Data with empty strings. It is not added to data.
	 */
	public Data getinstatce(){
        return new Data();
    }
	
}
