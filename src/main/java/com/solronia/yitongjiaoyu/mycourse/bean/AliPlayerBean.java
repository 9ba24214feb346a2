/*
 * Serializable holder for one lesson's playback data: ids, titles, an int logo flag and several
 * URL strings, with a plain getter and setter per field and no logic. It shares nine field names
 * with LessionlistBean.Data and adds lessionno.
 */
package com.solronia.yitongjiaoyu.mycourse.bean;

import java.io.Serializable;

public class AliPlayerBean implements Serializable{

	private String detailTitle;
	private String id;
	private String lessionno;
	private String title;
	/**
	 * Kept as an int, not a boolean. Nothing checks the value, so any int is stored as given.
	 */
	private int is_add_logo;

	/**
	 * Every string field here starts as null, unlike LessionlistBean.Data, whose fields default to
	 * "".
	 */
	private String vid;
	private String uid;

	private String jiangyiurl;
	private String vidold;
	private String voiceurl2;

	public int getIs_add_logo() {
		return is_add_logo;
	}

	public void setIs_add_logo(int is_add_logo) {
		this.is_add_logo = is_add_logo;
	}

	public String getVid() {
		return vid;
	}

	public void setVid(String vid) {
		this.vid = vid;
	}

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public String getJiangyiurl() {
		return jiangyiurl;
	}

	public void setJiangyiurl(String jiangyiurl) {
		this.jiangyiurl = jiangyiurl;
	}

	public String getVidold() {
		return vidold;
	}

	public void setVidold(String vidold) {
		this.vidold = vidold;
	}

	public String getVoiceurl2() {
		return voiceurl2;
	}

	public void setVoiceurl2(String voiceurl2) {
		this.voiceurl2 = voiceurl2;
	}

	public String getDetailTitle() {
		return detailTitle;
	}

	public void setDetailTitle(String detailTitle) {
		this.detailTitle = detailTitle;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getLessionno() {
		return lessionno;
	}

	public void setLessionno(String lessionno) {
		this.lessionno = lessionno;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

}
