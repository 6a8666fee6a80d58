/*
 * Holds one rental listing's detail as a flat bean of raw strings, ints and nested lists, and
 * adapts it to the detail screen's views by implementing their data interfaces. Plain getters and
 * setters carry each field unchanged. The interface overrides near the end reshape some values for
 * display: they append an area unit, join room counts into one label, or split fitment items with
 * spaces. The fields floor, room, direction and decoration have setters but no getters under their
 * own names, and are read back only through those interface methods. The class is Serializable, so
 * an instance can be handed whole to another screen.
 */
package com.dalmevio.rentcustomer.entity;

import com.dalmevio.rentcustomer.entity.detailhouse.RoommateInfoEntity;
import com.dalmevio.rentcustomer.util.CommonUtils;
import com.dalmevio.rentcustomer.util.IsNullOrEmpty;
import com.dalmevio.rentcustomer.views.DetailExpandableTextView;
import com.dalmevio.rentcustomer.views.DetailInfoItemView;
import com.dalmevio.rentcustomer.views.DetailPhotoView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RentDetailEntity implements ParserEntity, DetailExpandableTextView.ITextView, DetailInfoItemView.IHouseDetailInfoEntity,
        DetailPhotoView.IPhotoEntity, Serializable {

    private String house_id;
    private String title;
    private String type;
    private String district;
    private String district_id;
    private String region;
    private String region_id;
    private String community;
    private String community_id;
    private String building_type;
    private String building_structure;
    private String floor;
    private String top_floor;
    private String room;
    private String living_room;
    private String washroom;
    private String kitchen;
    private String balcony;
    /**
     * Stored without a unit; getRentArea adds the ㎡ suffix when the value is read through the
     * interface.
     */
    private String rent_area;
    private String rent_price;
    private String rent_unit;
    private String pay_type;
    private String rent_type;
    private String purpose;
    /**
     * Raw text; getPrincipalDate runs it through CommonUtils.getDateFromString, while
     * getPrincipal_date returns it as stored.
     */
    private String principal_date;
    private String open_time;
    private String direction;
    private String remark;
    private String heat_way;
    /**
     * Reachable only through getHouse_type; getHouseType, despite its name, returns house_features
     * instead.
     */
    private String house_type;
    /**
     * Semicolon-separated text; getIContent turns each separator into two spaces for display.
     */
    private String fitment;
    private String unit_name;
    /**
     * A primitive int, so it reads 0 until it is set.
     */
    private int community_rooms_count;
    private List<RentRoomsInCommunityEntity> rent_rooms_in_community;
    /**
     * Also returned by getGalleryHouseList, so both getters hand out the same list reference.
     */
    private List<RentHouseListEntity> recommend_rent_rooms;
    private String decoration;
    private String input_username;
    private int is_favorite;
    private int is_wish_list;
    private String status;
    private String room_code;
    private String room_number;
    private String block;
    private String community_info;
    private String uid;
    private AgentInfoEntity agent_info;
    private List<RoommateInfoEntity> roommate_info;
    private ArrayList<AgentCommentsEntity> bank_description;
    /**
     * Returned by both getPhotos and getIPhotoPhotos as the same list reference, so a change made
     * through one is seen through the other.
     */
    private ArrayList<PhotoEntity> photos;
    /**
     * Backs both getHouseType and getHouseFeatures, so those two always return the same value.
     */
    private String house_features;

    public String getHouse_features() {
        return house_features;
    }

    public void setHouse_features(String house_features) {
        this.house_features = house_features;
    }

    public List<RoommateInfoEntity> getRoommate_info() {
        return roommate_info;
    }

    public void setRoommate_info(List<RoommateInfoEntity> roommate_info) {
        this.roommate_info = roommate_info;
    }


    public String getHouse_id() {
        return house_id;
    }

    public void setHouse_id(String house_id) {
        this.house_id = house_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getDistrict_id() {
        return district_id;
    }

    public void setDistrict_id(String district_id) {
        this.district_id = district_id;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getRegion_id() {
        return region_id;
    }

    public void setRegion_id(String region_id) {
        this.region_id = region_id;
    }

    public String getCommunity() {
        return community;
    }

    public void setCommunity(String community) {
        this.community = community;
    }

    public String getCommunity_id() {
        return community_id;
    }

    public void setCommunity_id(String community_id) {
        this.community_id = community_id;
    }

    public String getBuilding_type() {
        return building_type;
    }

    public void setBuilding_type(String building_type) {
        this.building_type = building_type;
    }

    public String getBuilding_structure() {
        return building_structure;
    }

    public void setBuilding_structure(String building_structure) {
        this.building_structure = building_structure;
    }

    /**
     * There is no getFloor of this class's own besides the interface override; the value set here
     * is read by both getFloorInfo and getFloor.
     */
    public void setFloor(String floor) {
        this.floor = floor;
    }

    public String getTop_floor() {
        return top_floor;
    }

    public void setTop_floor(String top_floor) {
        this.top_floor = top_floor;
    }

    /**
     * Read back only through getRoom and as the first count in getHouseTypeA.
     */
    public void setRoom(String room) {
        this.room = room;
    }

    public String getLiving_room() {
        return living_room;
    }

    public void setLiving_room(String living_room) {
        this.living_room = living_room;
    }

    public String getWashroom() {
        return washroom;
    }

    public void setWashroom(String washroom) {
        this.washroom = washroom;
    }

    public String getKitchen() {
        return kitchen;
    }

    public void setKitchen(String kitchen) {
        this.kitchen = kitchen;
    }

    public String getBalcony() {
        return balcony;
    }

    public void setBalcony(String balcony) {
        this.balcony = balcony;
    }

    public String getRent_area() {
        return rent_area;
    }

    public void setRent_area(String rent_area) {
        this.rent_area = rent_area;
    }

    public String getRent_price() {
        return rent_price;
    }

    public void setRent_price(String rent_price) {
        this.rent_price = rent_price;
    }

    public String getRent_unit() {
        return rent_unit;
    }

    public void setRent_unit(String rent_unit) {
        this.rent_unit = rent_unit;
    }

    public String getPay_type() {
        return pay_type;
    }

    /**
     * Interface-facing twin of getPay_type; both read the same field, so a change to pay_type
     * shows in both.
     */
    @Override
    public String getPayType() {
        return pay_type;
    }

    public void setPay_type(String pay_type) {
        this.pay_type = pay_type;
    }

    public String getRent_type() {
        return rent_type;
    }

    public void setRent_type(String rent_type) {
        this.rent_type = rent_type;
    }

    public String getPurpose() {
        return purpose;
    }

    public void setPurpose(String purpose) {
        this.purpose = purpose;
    }

    public String getPrincipal_date() {
        return principal_date;
    }

    public void setPrincipal_date(String principal_date) {
        this.principal_date = principal_date;
    }

    public String getOpen_time() {
        return open_time;
    }

    public void setOpen_time(String open_time) {
        this.open_time = open_time;
    }

    /**
     * Read back only through the getDirection override.
     */
    public void setDirection(String direction) {
        this.direction = direction;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getHeat_way() {
        return heat_way;
    }

    public void setHeat_way(String heat_way) {
        this.heat_way = heat_way;
    }

    public String getHouse_type() {
        return house_type;
    }

    public void setHouse_type(String house_type) {
        this.house_type = house_type;
    }

    public String getFitment() {
        return fitment;
    }

    public void setFitment(String fitment) {
        this.fitment = fitment;
    }

    public int getCommunity_rooms_count() {
        return community_rooms_count;
    }

    public void setCommunity_rooms_count(int community_rooms_count) {
        this.community_rooms_count = community_rooms_count;
    }

    public List<RentRoomsInCommunityEntity> getRent_rooms_in_community() {
        return rent_rooms_in_community;
    }

    public void setRent_rooms_in_community(List<RentRoomsInCommunityEntity> rent_rooms_in_community) {
        this.rent_rooms_in_community = rent_rooms_in_community;
    }

    public List<RentHouseListEntity> getRecommend_rent_rooms() {
        return recommend_rent_rooms;
    }

    public void setRecommend_rent_rooms(List<RentHouseListEntity> recommend_rent_rooms) {
        this.recommend_rent_rooms = recommend_rent_rooms;
    }

    /**
     * Read back only through the getDecoration override.
     */
    public void setDecoration(String decoration) {
        this.decoration = decoration;
    }

    public String getInput_username() {
        return input_username;
    }

    public void setInput_username(String input_username) {
        this.input_username = input_username;
    }

    public int getIs_favorite() {
        return is_favorite;
    }

    public void setIs_favorite(int is_favorite) {
        this.is_favorite = is_favorite;
    }

    public String getUnit_name() {
        return unit_name;
    }

    public void setUnit_name(String unit_name) {
        this.unit_name = unit_name;
    }

    public int getIs_wish_list() {
        return is_wish_list;
    }

    public void setIs_wish_list(int is_wish_list) {
        this.is_wish_list = is_wish_list;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getRoom_code() {
        return room_code;
    }

    public void setRoom_code(String room_code) {
        this.room_code = room_code;
    }

    public String getRoom_number() {
        return room_number;
    }

    public void setRoom_number(String room_number) {
        this.room_number = room_number;
    }

    public String getBlock() {
        return block;
    }

    public void setBlock(String block) {
        this.block = block;
    }

    public String getCommunity_info() {
        return community_info;
    }

    public void setCommunity_info(String community_info) {
        this.community_info = community_info;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public AgentInfoEntity getAgent_info() {
        return agent_info;
    }

    public void setAgent_info(AgentInfoEntity agent_info) {
        this.agent_info = agent_info;
    }

    public ArrayList<AgentCommentsEntity> getBank_description() {
        return bank_description;
    }

    public void setBank_description(ArrayList<AgentCommentsEntity> bank_description) {
        this.bank_description = bank_description;
    }

    public ArrayList<PhotoEntity> getPhotos() {
        return photos;
    }

    public void setPhotos(ArrayList<PhotoEntity> photos) {
        this.photos = photos;
    }

    @Override
    public String getITitle() {
        // Fixed heading that the expandable text view shows above getIContent's text; it does not
        // depend on any field.
        return "房屋配置";
    }

    @Override
    public String getIContent() {
        // When IsNullOrEmpty.isEmpty reports fitment empty, an empty string comes back; otherwise
        // every ';' becomes two spaces, so "a;b;c" reads "a  b  c".
        return IsNullOrEmpty.isEmpty(fitment) ? "" : fitment.replace(";", "  ");
    }

    @Override
    public String getFloorInfo() {
        return floor;
    }

    @Override
    public String getHouseTypeA() {
        // Builds the layout label by concatenating three stored counts, e.g. room "2", living_room
        // "1", washroom "1" gives "2室1厅1卫"; the counts are used exactly as stored.
        return room + "室" + living_room + "厅" + washroom + "卫";
    }

    @Override
    public String getLivingRoom() {
        return living_room;
    }

    @Override
    public String getWashRoom() {
        return washroom;
    }

    @Override
    public String getRoom() {
        return room;
    }

    @Override
    public String getRentType() {
        return rent_type;
    }

    @Override
    public String getRentArea() {
        // An empty area becomes "0㎡" rather than a bare unit; otherwise the stored text gets the
        // suffix, e.g. "45" becomes "45㎡".
        return IsNullOrEmpty.isEmpty(rent_area) ? 0 + "㎡" : rent_area + "㎡";
    }

    @Override
    public String getDecoration() {
        return decoration;
    }

    @Override
    public String getDirection() {
        return direction;
    }

    @Override
    public String getFloor() {
        return floor;
    }

    @Override
    public String getTopFloor() {
        return top_floor;
    }

    @Override
    public String getPhotoType() {
        // Constant tag passed to the photo view, independent of what the photos list holds.
        return "house";
    }

    @Override
    public ArrayList<PhotoEntity> getIPhotoPhotos() {
        return photos;
    }

    public String getGalleryType() {
        // Fixed gallery identifier returned alongside the recommended rooms from
        // getGalleryHouseList.
        return "HouseDetailRecommandGallery";
    }

    public List<RentHouseListEntity> getGalleryHouseList() {
        return recommend_rent_rooms;
    }

    @Override
    public String getHouseRoomType() {
        // Fills the interface's room-type slot with purpose, not with type or house_type.
        return purpose;
    }

    @Override
    public String getHouseType() {
        // Returns house_features, the same value as getHouseFeatures, not the house_type field.
        return house_features;
    }

    @Override
    public String getHouseFeatures() {
        return house_features;
    }

    @Override
    public String getPrincipalDate() {
        // Formatting is left entirely to CommonUtils.getDateFromString; principal_date itself is
        // not changed and stays available raw through getPrincipal_date.
        String price = CommonUtils.getDateFromString(principal_date);
        return price;
    }

}
