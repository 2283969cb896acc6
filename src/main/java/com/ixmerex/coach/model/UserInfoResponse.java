/*
 * Response model for user info, where fastjson fills the nested User from the user key. User holds
 * an account's id, status codes, timestamps, real name and an IndividualCenter record. Its public
 * constants give the values expected in status and verifyStatus, but nothing here checks them.
 * toString puts the User text before BaseResponse's own.
 */
package com.ixmerex.coach.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * 用户信息响应
 */
public class UserInfoResponse extends BaseResponse {
	@JSONField(name = "user")
	private User user;

	public User getUser() {
		return user;
	}

	public void setUser(User user) {
		this.user = user;
	}

	@Override
	public String toString() {
		return "UserInfoResponse{" +
				"user=" + user +
				"} " + super.toString();
	}

	public static class User implements Serializable{

		/**
		 * The status constants and the verifyStatus constants share the numbers 1 to 3, so compare
		 * each field only with its own group.
		 */
		public static final int NORMAL_STATUS = 1;// “有效状态”
		public static final int FORBID_LOGIN_STATUS = 2;//“禁止登录状态”
		public static final int FORBID_ORDER_STATUS = 3;//“禁止接单状态”

		//验证状态
		public static final int IN_THE_VERIFIED = 1;// “验证中”
		/**
		 * verifyStatus codes run from 1 to 8, and 7 (interview not passed) comes after the
		 * training states, so a numeric test such as verifyStatus > 4 does not mean later
		 * progress.
		 */
		public static final int CHECK_UNPASS_VERIFIED = 2;// “审核不通过”
		public static final int CHECK_PASS_VERIFIED = 3;//“审核通过未面试”
		public static final int INTERVIEW_PASS_VERIFIED = 4;//“面试通过未训练”
		public static final int INTERVIEW_PASS_BUT_TRAIN_VERIFIED = 5;// “面试通过详情未填写”
		public static final int TRAIN_VERIFIED = 6;//“训练中”
		public static final int INTERVIEW_UNPASS_VERIFIED = 7;// 面试不通过
		public static final int PASS_VERIFIED = 8;// 训练通过
		@JSONField(name = "id")
		private int id;
		@JSONField(name = "name")
		private long name;
		@JSONField(name = "status")
		private int status;
		@JSONField(name = "verifyStatus")
		private int verifyStatus;
		@JSONField(name = "registeredTime")
		private long registeredTime;
		@JSONField(name = "identity")
		private int identity;
		@JSONField(name = "realName")
		private String realName;
		@JSONField(name = "operateTime")
		private long operateTime;
		@JSONField(name = "pass")
		private int pass;

		public int getTransregional() {
			return transregional;
		}

		public void setTransregional(int transregional) {
			this.transregional = transregional;
		}

		@JSONField(name = "transregional")
		private int transregional;
		
		/**
		 * A nested object that fastjson builds from the individualCenter key; it stays null when
		 * the key is absent.
		 */
		@JSONField(name = "individualCenter")
		private IndividualCenter individualCenter;

		/**
		 * fastjson uses this no-argument constructor to create a User before it sets the fields
		 * from JSON.
		 */
		public User() {
		}

		/**
		 * Sets every mapped field in one call; super() only runs Object's constructor.
		 */
		public User(int id, long name, int status, int verifyStatus,
				long registeredTime, int identity, String realName, long operateTime,
				int pass,int transregional, IndividualCenter individualCenter) {
			super();
			this.id = id;
			this.name = name;
			this.status = status;
			this.verifyStatus = verifyStatus;
			this.registeredTime = registeredTime;
			this.identity = identity;
			this.realName = realName;
			this.operateTime = operateTime;
			this.pass = pass;
			this.transregional=transregional;
			this.individualCenter = individualCenter;
		}

		/**
		 * Sets only the id; every other field keeps its default of zero or null.
		 */
		public User(int id) {
			super();
			this.id = id;
		}

		public int getId() {
			return id;
		}

		public void setId(int id) {
			this.id = id;
		}

		public long getName() {
			return name;
		}

		public void setName(long name) {
			this.name = name;
		}

		public int getStatus() {
			return status;
		}

		public void setStatus(int status) {
			this.status = status;
		}

		public int getVerifyStatus() {
			return verifyStatus;
		}

		public void setVerifyStatus(int verifyStatus) {
			this.verifyStatus = verifyStatus;
		}

		public long getRegisteredTime() {
			return registeredTime;
		}

		public void setRegisteredTime(long registeredTime) {
			this.registeredTime = registeredTime;
		}

		public int getIdentity() {
			return identity;
		}

		public void setIdentity(int identity) {
			this.identity = identity;
		}

		public String getRealName() {
			return realName;
		}

		public void setRealName(String realName) {
			this.realName = realName;
		}

		public long getOperateTime() {
			return operateTime;
		}

		public void setOperateTime(long operateTime) {
			this.operateTime = operateTime;
		}

		public int getPass() {
			return pass;
		}

		public void setPass(int pass) {
			this.pass = pass;
		}

		public IndividualCenter getIndividualCenter() {
			return individualCenter;
		}

		public void setIndividualCenter(IndividualCenter individualCenter) {
			this.individualCenter = individualCenter;
		}

		/**
		 * Prints each field's value in declaration order, quotes realName, and ends with the
		 * nested individualCenter's own toString.
		 */
		@Override
		public String toString() {
			return "User{" +
					"id=" + id +
					", name=" + name +
					", status=" + status +
					", verifyStatus=" + verifyStatus +
					", registeredTime=" + registeredTime +
					", identity=" + identity +
					", realName='" + realName + '\'' +
					", operateTime=" + operateTime +
					", pass=" + pass +
					", pass=" + transregional +
					", individualCenter=" + individualCenter +
					'}';
		}
	}
}
