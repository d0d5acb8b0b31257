/*
 * Holds one user's profile and affiliations (organisational units, grid, duty place, maintenance
 * unit) together with optional permission strings, the last app login time and an alarm-sound
 * setting, as a plain mutable value.
 */
package com.peltarel.fire.sharesystem.model.response.json.body

/**
 * Every constructor argument must be passed except the last three, which default to null. Nullable
 * ones still need an explicit null. Because all properties are var and take part in the generated
 * equals and hashCode, changing one alters equality.
 */
data class DataOfUser(

        var sysType: String,
        var name: String,
        var description: String,
        var monitorCenterName: String?,
        var monitorCenterId: Long,

        /**
         * 所属消防特勤站ID
         */
        var fireSupUnitId: Long,

        var fireUnitName: String?,

        /**
         * 所属机构ID
         */
        var fireUnitId: Long,

        /**
         * 所属网格ID
         */
        var gridId: Long,

        /**
         * 户籍ID
         */
        var homeId: Long,

        var opsId: Long?,

        /**
         * 所属消防特勤站名字
         */
        var fireSupUnitName: String?,

        /**
         * 维保单位ID
         */
        var maintainUnitId: Long?,

        /**
         * 维保单位名字
         */
        var maintainUnitName: String,

        /**
         * 值班区域
         */
        var placeId: Long,

        var placeName: String,

        var gridName: String?,

        /**
         * 人脸照片
         */
        var facePictures: String?,

        /**
         * 权限信息数组
         */
        var resources: List<String>? = null,

        var appLastLoginTime: Long? = null,

        var isAppAlarmSound: Int? = null

)
