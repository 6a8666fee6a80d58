/*
 * Serializable appointment-schedule bean: customer and record ids, visit id and times, house and
 * room id strings, status and rating flags, agent fields, a house list and a nested AgentInfo.
 * AgentInfo is an inner non-static class, so each instance is bound to an enclosing schedule, and
 * getNewAgentInfo creates one from this schedule. AgentInfo turns into a chat UserEntity by
 * stripping the host from its IM id.
 */
package com.dalmevio.rentcustomer.entity;

import com.dalmevio.rentcustomer.im.db.UserEntity;
import com.dalmevio.rentcustomer.util.StringUtils;

import java.io.Serializable;
import java.util.List;

public class AppointmentScheduleEntity implements ParserEntity, Serializable {
	private int customerId;
	private String id;
	private String agentTel;
	private String visitId;
	/**
	 * Held as an int while realVisitTime and visitTimeFree are strings; no format is parsed or
	 * checked here.
	 */
	private int visitTime;
	private String visitTimeFree;
	private String rentHouseIds;
	private String rentRoomIds;
	/**
	 * status and isRate are plain ints that read 0 until set; no values are interpreted in this
	 * class.
	 */
	private int status;
	private int isRate;
	private String agentId;
	private String agentName;
	/**
	 * Null until setHouse_list is called; the getter returns that same list object, not a copy.
	 */
	private List<RentHouseListEntity> houseList;
	private String days;
	private String realVisitTime;
	private AgentInfo agentInfo;

	public String getAgent_id() {
		return agentId;
	}

	public AgentInfo getAgent_info() {
		return agentInfo;
	}

	public String getAgent_name() {
		return agentName;
	}

	public String getAgent_tel() {
		return agentTel;
	}

	public int getCustomer_id() {
		return customerId;
	}

	public String getDays() {
		return days;
	}

	public List<RentHouseListEntity> getHouse_list() {
		return houseList;
	}

	public String getId() {
		return id;
	}

	public int getIs_rate() {
		return isRate;
	}

	/**
	 * Builds a new AgentInfo bound to this schedule from the four arguments and leaves agentTel
	 * null. It does not store the result in agentInfo, so pass it to setAgent_info to attach it.
	 */
	public AgentInfo getNewAgentInfo(String agentName, String agentId, String agentIm, String agentAvatar) {
		AgentInfo agentInfo = new AgentInfo();

		agentInfo.setAgent_avatar(agentAvatar);
		agentInfo.setAgent_id(agentId);
		agentInfo.setAgent_im(agentIm);
		agentInfo.setAgent_name(agentName);
		return agentInfo;
	}

	public String getReal_visit_time() {
		return realVisitTime;
	}

	public String getRent_house_ids() {
		return rentHouseIds;
	}

	public String getRent_room_ids() {
		return rentRoomIds;
	}

	public int getStatus() {
		return status;
	}

	public String getVisit_id() {
		return visitId;
	}

	public int getVisit_time() {
		return visitTime;
	}

	public String getVisit_time_free() {
		return visitTimeFree;
	}

	public void setAgent_id(String agentId) {
		this.agentId = agentId;
	}

	public void setAgent_info(AgentInfo agentInfo) {
		this.agentInfo = agentInfo;
	}

	public void setAgent_name(String agentName) {
		this.agentName = agentName;
	}

	public void setAgent_tel(String agentTel) {
		this.agentTel = agentTel;
	}

	public void setCustomer_id(int customerId) {
		this.customerId = customerId;
	}

	public void setDays(String days) {
		this.days = days;
	}

	public void setHouse_list(List<RentHouseListEntity> houseList) {
		this.houseList = houseList;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setIs_rate(int isRate) {
		this.isRate = isRate;
	}

	public void setReal_visit_time(String realVisitTime) {
		this.realVisitTime = realVisitTime;
	}

	public void setRent_house_ids(String rentHouseIds) {
		this.rentHouseIds = rentHouseIds;
	}

	public void setRent_room_ids(String rentRoomIds) {
		this.rentRoomIds = rentRoomIds;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setVisit_id(String visitId) {
		this.visitId = visitId;
	}

	public void setVisit_time(int visitTime) {
		this.visitTime = visitTime;
	}

	public void setVisit_time_free(String visitTimeFree) {
		this.visitTimeFree = visitTimeFree;
	}

	/**
	 * Inner class, so serializing an AgentInfo also serializes its enclosing schedule, which is
	 * Serializable as well.
	 */
	public class AgentInfo implements ParserEntity, Serializable {
		private String agentId;
		private String agentName;
		private String agentIm;
		private String agentTel;
		private String agentAvatar;

		public String getAgent_avatar() {
			return agentAvatar;
		}

		public String getAgent_id() {
			return agentId;
		}

		public String getAgent_im() {
			return agentIm;
		}

		public String getAgent_name() {
			return agentName;
		}

		public String getAgent_tel() {
			return agentTel;
		}

		public UserEntity getUserEntity() {
			// The IM id goes through StringUtils.getJIDWithoutHost first, and a null agentIm is
			// passed straight to it. The remaining constructor arguments are fixed: an empty
			// string and two zeros.
			UserEntity userEntity = new UserEntity(StringUtils.getJIDWithoutHost(getAgent_im()), getAgent_name(), "", getAgent_avatar(), 0, 0);
			return userEntity;
		}

		public void setAgent_avatar(String agentAvatar) {
			this.agentAvatar = agentAvatar;
		}

		public void setAgent_id(String agentId) {
			this.agentId = agentId;
		}

		public void setAgent_im(String agentIm) {
			this.agentIm = agentIm;
		}

		public void setAgent_name(String agentName) {
			this.agentName = agentName;
		}

		public void setAgent_tel(String agentTel) {
			this.agentTel = agentTel;
		}
	}
}
