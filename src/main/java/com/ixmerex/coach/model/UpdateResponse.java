/*
 * Response model for the update check that fastjson fills: besides the BaseResponse fields it
 * carries two SystemVersion records, read from the newestVersion and sysVersion keys. Each
 * SystemVersion maps the server's version fields one to one through its annotations and accessors.
 */
package com.ixmerex.coach.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * 更新提示响应
 */
public class UpdateResponse extends BaseResponse {
	
	@JSONField(name = "newestVersion")
	private  SystemVersion newestVersion;
	/**
	 * Package-private, unlike newestVersion, but the annotation still maps it to the sysVersion
	 * key, and the accessors below read and write it.
	 */
	@JSONField(name = "sysVersion")
	SystemVersion sysVersion;
	
    public SystemVersion getNewestVersion() {
		return newestVersion;
	}

	public void setNewestVersion(SystemVersion newestVersion) {
		this.newestVersion = newestVersion;
	}

	public SystemVersion getSysVersion() {
		return sysVersion;
	}

	public void setSysVersion(SystemVersion sysVersion) {
		this.sysVersion = sysVersion;
	}

	/**
	 * Appends BaseResponse's text after the closing brace, so the base fields also appear in the
	 * output.
	 */
	@Override
	public String toString() {
		return "UpdateResponse{" +
				"newestVersion=" + newestVersion +
				", sysVersion=" + sysVersion +
				"} " + super.toString();
	}

	/**
	 * Serializable, so a version record can go through Java serialization as well as JSON.
	 */
	public static class SystemVersion implements Serializable{

        @JSONField(name = "id")
        int id;
        @JSONField(name = "versionNo")
        String versionNo;
        @JSONField(name = "platform")
        String platform;
        @JSONField(name = "newVersion")
        int newVersion;
        @JSONField(name = "mustUpdate")
        int mustUpdate;
        @JSONField(name = "verDesc")
        String verDesc;
        @JSONField(name = "pubTime")
        long pubTime;
        @JSONField(name = "updateUrl")
		private String updateUrl;
        

		/**
		 * The public no-argument constructor gives fastjson a way to create the object before it
		 * sets the fields.
		 */
		public SystemVersion() {
		}

		public String getUpdateUrl() {
			return updateUrl;
		}

		public void setUpdateUrl(String updateUrl) {
			this.updateUrl = updateUrl;
		}

		public int getId() {
			return id;
		}

		public void setId(int id) {
			this.id = id;
		}

		public String getVersionNo() {
			return versionNo;
		}

		public void setVersionNo(String versionNo) {
			this.versionNo = versionNo;
		}

		public String getPlatform() {
			return platform;
		}

		public void setPlatform(String platform) {
			this.platform = platform;
		}

		public int getNewVersion() {
			return newVersion;
		}

		public void setNewVersion(int newVersion) {
			this.newVersion = newVersion;
		}

		public int getMustUpdate() {
			return mustUpdate;
		}

		public void setMustUpdate(int mustUpdate) {
			this.mustUpdate = mustUpdate;
		}

		public String getVerDesc() {
			return verDesc;
		}

		public void setVerDesc(String verDesc) {
			this.verDesc = verDesc;
		}

		public long getPubTime() {
			return pubTime;
		}

		public void setPubTime(long pubTime) {
			this.pubTime = pubTime;
		}

		/**
		 * Wraps the string fields in single quotes; a null string prints as 'null', and numeric
		 * fields print bare.
		 */
		@Override
		public String toString() {
			return "SystemVersion{" +
					"id=" + id +
					", versionNo='" + versionNo + '\'' +
					", platform='" + platform + '\'' +
					", newVersion=" + newVersion +
					", mustUpdate=" + mustUpdate +
					", verDesc='" + verDesc + '\'' +
					", pubTime=" + pubTime +
					", updateUrl='" + updateUrl + '\'' +
					'}';
		}
	}
}
