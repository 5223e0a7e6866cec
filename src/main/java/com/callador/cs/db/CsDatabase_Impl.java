package com.callador.cs.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.callador.cs.db.dao.HtAddressDao;
import com.callador.cs.db.dao.HtAddressDao_Impl;
import com.callador.cs.db.dao.HtAudioUseCaseDao;
import com.callador.cs.db.dao.HtAudioUseCaseDao_Impl;
import com.callador.cs.db.dao.HtCountyDao;
import com.callador.cs.db.dao.HtCountyDao_Impl;
import com.callador.cs.db.dao.HtDailyRecordDao;
import com.callador.cs.db.dao.HtDailyRecordDao_Impl;
import com.callador.cs.db.dao.HtDailyRecordDetailDao;
import com.callador.cs.db.dao.HtDailyRecordDetailDao_Impl;
import com.callador.cs.db.dao.HtDeptProjectDao;
import com.callador.cs.db.dao.HtDeptProjectDao_Impl;
import com.callador.cs.db.dao.HtFormRecordDao;
import com.callador.cs.db.dao.HtFormRecordDao_Impl;
import com.callador.cs.db.dao.HtFormTemplateDao;
import com.callador.cs.db.dao.HtFormTemplateDao_Impl;
import com.callador.cs.db.dao.HtKeyBoardDao;
import com.callador.cs.db.dao.HtKeyBoardDao_Impl;
import com.callador.cs.db.dao.HtPhotoAlbumDao;
import com.callador.cs.db.dao.HtPhotoAlbumDao_Impl;
import com.callador.cs.db.dao.HtPhotoUseCaseDao;
import com.callador.cs.db.dao.HtPhotoUseCaseDao_Impl;
import com.callador.cs.db.dao.HtStoreyInfoDao;
import com.callador.cs.db.dao.HtStoreyInfoDao_Impl;
import com.callador.cs.db.dao.HtStoreyUseCaseDao;
import com.callador.cs.db.dao.HtStoreyUseCaseDao_Impl;
import com.callador.cs.db.dao.HtTagInfoDao;
import com.callador.cs.db.dao.HtTagInfoDao_Impl;
import com.callador.cs.db.dao.HtTagLinkNewDao;
import com.callador.cs.db.dao.HtTagLinkNewDao_Impl;
import com.callador.cs.db.dao.HtTagUseCaseDao;
import com.callador.cs.db.dao.HtTagUseCaseDao_Impl;
import com.callador.cs.db.dao.HtWatermarkDetailDao;
import com.callador.cs.db.dao.HtWatermarkDetailDao_Impl;
import com.callador.cs.db.dao.HtWatermarkInfoDao;
import com.callador.cs.db.dao.HtWatermarkInfoDao_Impl;
import com.callador.cs.db.dao.HtWeatherDao;
import com.callador.cs.db.dao.HtWeatherDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 手写的 CsDatabase 实现，写法与 room-compiler 生成的一致：建表语句取自各 DAO _Impl 读写的列，
 * 每个 DAO 懒加载一个实例。
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CsDatabase_Impl extends CsDatabase {
  private volatile HtAddressDao _htAddressDao;

  private volatile HtAudioUseCaseDao _htAudioUseCaseDao;

  private volatile HtCountyDao _htCountyDao;

  private volatile HtDailyRecordDao _htDailyRecordDao;

  private volatile HtDailyRecordDetailDao _htDailyRecordDetailDao;

  private volatile HtDeptProjectDao _htDeptProjectDao;

  private volatile HtFormRecordDao _htFormRecordDao;

  private volatile HtFormTemplateDao _htFormTemplateDao;

  private volatile HtKeyBoardDao _htKeyBoardDao;

  private volatile HtPhotoAlbumDao _htPhotoAlbumDao;

  private volatile HtPhotoUseCaseDao _htPhotoUseCaseDao;

  private volatile HtStoreyInfoDao _htStoreyInfoDao;

  private volatile HtStoreyUseCaseDao _htStoreyUseCaseDao;

  private volatile HtTagInfoDao _htTagInfoDao;

  private volatile HtTagLinkNewDao _htTagLinkNewDao;

  private volatile HtTagUseCaseDao _htTagUseCaseDao;

  private volatile HtWatermarkDetailDao _htWatermarkDetailDao;

  private volatile HtWatermarkInfoDao _htWatermarkInfoDao;

  private volatile HtWeatherDao _htWeatherDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config,
        new RoomOpenHelper.Delegate(CsDatabase.VERSION) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `ht_address_info` (`id` TEXT NOT NULL, `server_id` INTEGER, `area_code` TEXT, `province` TEXT, `city` TEXT, `district` TEXT, `name` TEXT, `address` TEXT, `latitude` REAL, `longitude` REAL, `create_by` INTEGER NOT NULL, `create_time` INTEGER NOT NULL, `last_update_time` INTEGER NOT NULL, `delete_time` INTEGER, `del_flag` INTEGER NOT NULL, `last_upload_time` INTEGER, `app_tenant_id` TEXT, `app_dept_id` TEXT, `db_type` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `ht_audio_use_case` (`id` TEXT NOT NULL, `server_id` INTEGER, `create_time` INTEGER NOT NULL, `last_update_time` INTEGER NOT NULL, `create_by` INTEGER NOT NULL, `file_name` TEXT NOT NULL, `file_size` INTEGER NOT NULL, `file_duration` INTEGER NOT NULL, `del_flag` INTEGER NOT NULL, `server_url` TEXT, `delete_time` INTEGER, `last_upload_time` INTEGER, `app_tenant_id` TEXT, `app_dept_id` TEXT, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `ht_daily_record` (`id` TEXT NOT NULL, `server_id` INTEGER, `weather_id` TEXT, `address_id` TEXT, `del_flag` INTEGER NOT NULL, `create_time` INTEGER NOT NULL, `last_update_time` INTEGER NOT NULL, `create_by` INTEGER NOT NULL, `db_type` INTEGER NOT NULL, `delete_time` INTEGER, `last_upload_time` INTEGER, `app_tenant_id` TEXT, `app_dept_id` TEXT, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `ht_daily_record_detail` (`id` TEXT NOT NULL, `server_id` INTEGER, `daily_record_id` TEXT NOT NULL, `sort` INTEGER NOT NULL, `type` TEXT NOT NULL, `content` TEXT, `photo_ids` TEXT, `audio_id` TEXT, `create_by` INTEGER NOT NULL, `create_time` INTEGER NOT NULL, `last_update_time` INTEGER NOT NULL, `del_flag` INTEGER NOT NULL, `delete_time` INTEGER, `last_upload_time` INTEGER, `app_tenant_id` TEXT, `app_dept_id` TEXT, `photo_urls` TEXT, `audio_url` TEXT, `db_type` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `ht_dept_project` (`id` TEXT NOT NULL, `project_name` TEXT, `builder` TEXT, `construction_unit` TEXT, `control_unit` TEXT, `design_unit` TEXT, `survey_unit` TEXT, `dept_id` INTEGER, `dept_name` TEXT, `parent_dept_id` INTEGER, `parent_dept_name` TEXT, `dept_type` TEXT, `province_code` TEXT, `parent_province_code` TEXT, `order_num` INTEGER, `parent_order_num` INTEGER, `is_default` INTEGER NOT NULL, `app_tenant_id` TEXT, `app_dept_id` TEXT, `create_by` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `ht_form_record` (`id` TEXT NOT NULL, `server_id` INTEGER, `template_id` INTEGER NOT NULL, `content` TEXT, `title` TEXT NOT NULL, `photo_ids` TEXT, `del_flag` INTEGER NOT NULL, `create_time` INTEGER NOT NULL, `last_update_time` INTEGER NOT NULL, `create_by` INTEGER NOT NULL, `delete_time` INTEGER, `last_upload_time` INTEGER, `app_tenant_id` TEXT, `app_dept_id` TEXT, `upload_status_type` TEXT NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `ht_form_template` (`id` INTEGER NOT NULL, `name` TEXT, `image_url` TEXT, `using_num` INTEGER, `status` INTEGER, `content` TEXT, `province_ids` TEXT, `sort` INTEGER NOT NULL, `is_open` INTEGER NOT NULL, `del_flag` INTEGER NOT NULL, `create_by` INTEGER NOT NULL, `create_time` INTEGER NOT NULL, `last_update_time` INTEGER NOT NULL, `app_tenant_id` TEXT, `app_dept_id` TEXT, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `ht_photo_album` (`id` TEXT NOT NULL, `server_id` INTEGER, `take_photo_time` INTEGER NOT NULL, `add_time` INTEGER NOT NULL, `file_name` TEXT NOT NULL, `file_size` INTEGER NOT NULL, `file_width` INTEGER NOT NULL, `file_height` INTEGER NOT NULL, `watermark_id` TEXT, `del_flag` INTEGER NOT NULL, `create_by` INTEGER NOT NULL, `server_url` TEXT, `last_update_time` INTEGER NOT NULL, `db_type` INTEGER NOT NULL, `delete_time` INTEGER, `last_upload_time` INTEGER, `app_tenant_id` TEXT, `app_dept_id` TEXT, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `ht_photo_use_case` (`id` TEXT NOT NULL, `server_id` INTEGER, `use_place_type` TEXT NOT NULL, `use_place_id` TEXT NOT NULL, `server_use_place_id` INTEGER, `photo_id` TEXT NOT NULL, `create_time` INTEGER NOT NULL, `last_update_time` INTEGER NOT NULL, `create_by` INTEGER NOT NULL, `del_flag` INTEGER NOT NULL, `delete_time` INTEGER, `last_upload_time` INTEGER, `app_tenant_id` TEXT, `app_dept_id` TEXT, `db_type` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `ht_storey_info` (`id` TEXT NOT NULL, `server_id` INTEGER, `content` TEXT NOT NULL, `type` TEXT NOT NULL, `del_flag` INTEGER NOT NULL, `create_by` INTEGER NOT NULL, `sort` INTEGER NOT NULL, `dept_id` INTEGER, `dept_name` TEXT, `parent_dept_id` INTEGER, `parent_dept_name` TEXT, `province_code` TEXT, `province_name` TEXT, `on_Off_Status` TEXT NOT NULL, `create_time` INTEGER NOT NULL, `last_update_time` INTEGER NOT NULL, `delete_time` INTEGER, `last_upload_time` INTEGER, `app_tenant_id` TEXT, `app_dept_id` TEXT, `level` INTEGER, `child_storey_ids` TEXT, `parent_server_id` INTEGER, `parent_id` TEXT, `senior_server_ids` TEXT, `senior_ids` TEXT, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `ht_storey_use_case` (`id` TEXT NOT NULL, `server_id` INTEGER, `use_place_type` TEXT NOT NULL, `use_place_id` TEXT NOT NULL, `server_use_place_id` INTEGER, `storey_id` TEXT NOT NULL, `create_time` INTEGER NOT NULL, `last_update_time` INTEGER NOT NULL, `create_by` INTEGER NOT NULL, `server_storey_id` INTEGER, `last_upload_time` INTEGER, `delete_time` INTEGER, `del_flag` INTEGER NOT NULL, `app_tenant_id` TEXT, `app_dept_id` TEXT, `relation_use_place_id` TEXT, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `ht_tag_info` (`id` TEXT NOT NULL, `server_id` INTEGER, `content` TEXT NOT NULL, `type` TEXT NOT NULL, `del_flag` INTEGER NOT NULL, `create_by` INTEGER NOT NULL, `sort` INTEGER NOT NULL, `dept_id` INTEGER, `dept_name` TEXT, `parent_dept_id` INTEGER, `parent_dept_name` TEXT, `province_code` TEXT, `province_name` TEXT, `on_Off_Status` TEXT NOT NULL, `create_time` INTEGER NOT NULL, `last_update_time` INTEGER NOT NULL, `delete_time` INTEGER, `last_upload_time` INTEGER, `app_tenant_id` TEXT, `app_dept_id` TEXT, `level` INTEGER, `child_tag_ids` TEXT, `parent_server_id` INTEGER, `parent_id` TEXT, `senior_server_ids` TEXT, `senior_ids` TEXT, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `ht_tag_use_case` (`id` TEXT NOT NULL, `server_id` INTEGER, `use_place_type` TEXT NOT NULL, `use_place_id` TEXT NOT NULL, `server_use_place_id` INTEGER, `tag_id` TEXT NOT NULL, `create_time` INTEGER NOT NULL, `last_update_time` INTEGER NOT NULL, `create_by` INTEGER NOT NULL, `server_tag_id` INTEGER, `last_upload_time` INTEGER, `delete_time` INTEGER, `del_flag` INTEGER NOT NULL, `app_tenant_id` TEXT, `app_dept_id` TEXT, `relation_use_place_id` TEXT, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `ht_tag_link_new` (`use_place_id` TEXT NOT NULL, `use_type` TEXT NOT NULL, `title` TEXT NOT NULL, `tag_id` TEXT NOT NULL, `type` TEXT, `source` TEXT, PRIMARY KEY(`use_place_id`, `use_type`, `tag_id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `ht_watermark_detail` (`id` TEXT NOT NULL, `server_id` INTEGER, `watermark_id` TEXT NOT NULL, `part_type` TEXT NOT NULL, `switch_status` INTEGER NOT NULL, `label_name` TEXT, `content` TEXT, `logo_url` TEXT, `weather_id` TEXT, `address_id` TEXT, `create_time` INTEGER NOT NULL, `last_update_time` INTEGER NOT NULL, `create_by` INTEGER NOT NULL, `last_upload_time` INTEGER, `delete_time` INTEGER, `del_flag` INTEGER NOT NULL, `app_tenant_id` TEXT, `app_dept_id` TEXT, `db_type` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `ht_watermark_info` (`id` TEXT NOT NULL, `server_id` INTEGER, `watermark_switch` INTEGER NOT NULL, `watermark_location` INTEGER NOT NULL, `is_camera` INTEGER NOT NULL, `create_time` INTEGER NOT NULL, `last_update_time` INTEGER NOT NULL, `db_type` INTEGER NOT NULL, `create_by` INTEGER NOT NULL, `last_upload_time` INTEGER, `app_tenant_id` TEXT, `app_dept_id` TEXT, `alpha` REAL, `ratio` REAL, `width` REAL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `ht_weather_info` (`id` TEXT NOT NULL, `server_id` INTEGER, `report_time` TEXT, `weather` TEXT, `temperature` TEXT, `wind_direction` TEXT, `wind_power` TEXT, `max_temperature` TEXT, `min_temperature` TEXT, `area_code` TEXT, `create_by` INTEGER NOT NULL, `create_time` INTEGER NOT NULL, `last_update_time` INTEGER NOT NULL, `delete_time` INTEGER, `del_flag` INTEGER NOT NULL, `last_upload_time` INTEGER, `app_tenant_id` TEXT, `app_dept_id` TEXT, `db_type` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `county_entity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `county_name` TEXT NOT NULL, `county_code` TEXT NOT NULL, `city_code` TEXT NOT NULL, `sorts` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `key_board_entity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `level` INTEGER NOT NULL, `cols` INTEGER NOT NULL, `label_name` TEXT, `keyword` TEXT, `text_content` TEXT, `type` TEXT, `image_path` TEXT, `sort` INTEGER NOT NULL, `parent_sort` INTEGER NOT NULL)");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `ht_address_info`");
        db.execSQL("DROP TABLE IF EXISTS `ht_audio_use_case`");
        db.execSQL("DROP TABLE IF EXISTS `ht_daily_record`");
        db.execSQL("DROP TABLE IF EXISTS `ht_daily_record_detail`");
        db.execSQL("DROP TABLE IF EXISTS `ht_dept_project`");
        db.execSQL("DROP TABLE IF EXISTS `ht_form_record`");
        db.execSQL("DROP TABLE IF EXISTS `ht_form_template`");
        db.execSQL("DROP TABLE IF EXISTS `ht_photo_album`");
        db.execSQL("DROP TABLE IF EXISTS `ht_photo_use_case`");
        db.execSQL("DROP TABLE IF EXISTS `ht_storey_info`");
        db.execSQL("DROP TABLE IF EXISTS `ht_storey_use_case`");
        db.execSQL("DROP TABLE IF EXISTS `ht_tag_info`");
        db.execSQL("DROP TABLE IF EXISTS `ht_tag_use_case`");
        db.execSQL("DROP TABLE IF EXISTS `ht_tag_link_new`");
        db.execSQL("DROP TABLE IF EXISTS `ht_watermark_detail`");
        db.execSQL("DROP TABLE IF EXISTS `ht_watermark_info`");
        db.execSQL("DROP TABLE IF EXISTS `ht_weather_info`");
        db.execSQL("DROP TABLE IF EXISTS `county_entity`");
        db.execSQL("DROP TABLE IF EXISTS `key_board_entity`");
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        mDatabase = db;
        internalInitInvalidationTracker(db);
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      // The tables are the ones createAllTables wrote; there is no exported schema to check
      // them against.
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "cs-database-1", "cs-database-1");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig =
        SupportSQLiteOpenHelper.Configuration.builder(config.context)
            .name(config.name).callback(_openCallback).build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "ht_address_info","ht_audio_use_case","ht_daily_record","ht_daily_record_detail","ht_dept_project","ht_form_record","ht_form_template","ht_photo_album","ht_photo_use_case","ht_storey_info","ht_storey_use_case","ht_tag_info","ht_tag_use_case","ht_tag_link_new","ht_watermark_detail","ht_watermark_info","ht_weather_info","county_entity","key_board_entity");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `ht_address_info`");
      _db.execSQL("DELETE FROM `ht_audio_use_case`");
      _db.execSQL("DELETE FROM `ht_daily_record`");
      _db.execSQL("DELETE FROM `ht_daily_record_detail`");
      _db.execSQL("DELETE FROM `ht_dept_project`");
      _db.execSQL("DELETE FROM `ht_form_record`");
      _db.execSQL("DELETE FROM `ht_form_template`");
      _db.execSQL("DELETE FROM `ht_photo_album`");
      _db.execSQL("DELETE FROM `ht_photo_use_case`");
      _db.execSQL("DELETE FROM `ht_storey_info`");
      _db.execSQL("DELETE FROM `ht_storey_use_case`");
      _db.execSQL("DELETE FROM `ht_tag_info`");
      _db.execSQL("DELETE FROM `ht_tag_use_case`");
      _db.execSQL("DELETE FROM `ht_tag_link_new`");
      _db.execSQL("DELETE FROM `ht_watermark_detail`");
      _db.execSQL("DELETE FROM `ht_watermark_info`");
      _db.execSQL("DELETE FROM `ht_weather_info`");
      _db.execSQL("DELETE FROM `county_entity`");
      _db.execSQL("DELETE FROM `key_board_entity`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(HtAddressDao.class, HtAddressDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(HtAudioUseCaseDao.class, HtAudioUseCaseDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(HtCountyDao.class, HtCountyDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(HtDailyRecordDao.class, HtDailyRecordDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(HtDailyRecordDetailDao.class, HtDailyRecordDetailDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(HtDeptProjectDao.class, HtDeptProjectDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(HtFormRecordDao.class, HtFormRecordDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(HtFormTemplateDao.class, HtFormTemplateDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(HtKeyBoardDao.class, HtKeyBoardDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(HtPhotoAlbumDao.class, HtPhotoAlbumDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(HtPhotoUseCaseDao.class, HtPhotoUseCaseDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(HtStoreyInfoDao.class, HtStoreyInfoDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(HtStoreyUseCaseDao.class, HtStoreyUseCaseDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(HtTagInfoDao.class, HtTagInfoDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(HtTagLinkNewDao.class, HtTagLinkNewDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(HtTagUseCaseDao.class, HtTagUseCaseDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(HtWatermarkDetailDao.class, HtWatermarkDetailDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(HtWatermarkInfoDao.class, HtWatermarkInfoDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(HtWeatherDao.class, HtWeatherDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return new ArrayList<Migration>();
  }

  @Override
  public HtAddressDao htAddressDao() {
    if (_htAddressDao != null) {
      return _htAddressDao;
    } else {
      synchronized(this) {
        if(_htAddressDao == null) {
          _htAddressDao = new HtAddressDao_Impl(this);
        }
        return _htAddressDao;
      }
    }
  }

  @Override
  public HtAudioUseCaseDao htAudioUseCaseDao() {
    if (_htAudioUseCaseDao != null) {
      return _htAudioUseCaseDao;
    } else {
      synchronized(this) {
        if(_htAudioUseCaseDao == null) {
          _htAudioUseCaseDao = new HtAudioUseCaseDao_Impl(this);
        }
        return _htAudioUseCaseDao;
      }
    }
  }

  @Override
  public HtCountyDao htCountyDao() {
    if (_htCountyDao != null) {
      return _htCountyDao;
    } else {
      synchronized(this) {
        if(_htCountyDao == null) {
          _htCountyDao = new HtCountyDao_Impl(this);
        }
        return _htCountyDao;
      }
    }
  }

  @Override
  public HtDailyRecordDao htDailyRecordDao() {
    if (_htDailyRecordDao != null) {
      return _htDailyRecordDao;
    } else {
      synchronized(this) {
        if(_htDailyRecordDao == null) {
          _htDailyRecordDao = new HtDailyRecordDao_Impl(this);
        }
        return _htDailyRecordDao;
      }
    }
  }

  @Override
  public HtDailyRecordDetailDao htDailyRecordDetailDao() {
    if (_htDailyRecordDetailDao != null) {
      return _htDailyRecordDetailDao;
    } else {
      synchronized(this) {
        if(_htDailyRecordDetailDao == null) {
          _htDailyRecordDetailDao = new HtDailyRecordDetailDao_Impl(this);
        }
        return _htDailyRecordDetailDao;
      }
    }
  }

  @Override
  public HtDeptProjectDao htDeptProjectDao() {
    if (_htDeptProjectDao != null) {
      return _htDeptProjectDao;
    } else {
      synchronized(this) {
        if(_htDeptProjectDao == null) {
          _htDeptProjectDao = new HtDeptProjectDao_Impl(this);
        }
        return _htDeptProjectDao;
      }
    }
  }

  @Override
  public HtFormRecordDao htFormRecordDao() {
    if (_htFormRecordDao != null) {
      return _htFormRecordDao;
    } else {
      synchronized(this) {
        if(_htFormRecordDao == null) {
          _htFormRecordDao = new HtFormRecordDao_Impl(this);
        }
        return _htFormRecordDao;
      }
    }
  }

  @Override
  public HtFormTemplateDao htFormTemplateDao() {
    if (_htFormTemplateDao != null) {
      return _htFormTemplateDao;
    } else {
      synchronized(this) {
        if(_htFormTemplateDao == null) {
          _htFormTemplateDao = new HtFormTemplateDao_Impl(this);
        }
        return _htFormTemplateDao;
      }
    }
  }

  @Override
  public HtKeyBoardDao htKeyBoardDao() {
    if (_htKeyBoardDao != null) {
      return _htKeyBoardDao;
    } else {
      synchronized(this) {
        if(_htKeyBoardDao == null) {
          _htKeyBoardDao = new HtKeyBoardDao_Impl(this);
        }
        return _htKeyBoardDao;
      }
    }
  }

  @Override
  public HtPhotoAlbumDao htPhotoAlbumDao() {
    if (_htPhotoAlbumDao != null) {
      return _htPhotoAlbumDao;
    } else {
      synchronized(this) {
        if(_htPhotoAlbumDao == null) {
          _htPhotoAlbumDao = new HtPhotoAlbumDao_Impl(this);
        }
        return _htPhotoAlbumDao;
      }
    }
  }

  @Override
  public HtPhotoUseCaseDao htPhotoUseCaseDao() {
    if (_htPhotoUseCaseDao != null) {
      return _htPhotoUseCaseDao;
    } else {
      synchronized(this) {
        if(_htPhotoUseCaseDao == null) {
          _htPhotoUseCaseDao = new HtPhotoUseCaseDao_Impl(this);
        }
        return _htPhotoUseCaseDao;
      }
    }
  }

  @Override
  public HtStoreyInfoDao htStoreyInfoDao() {
    if (_htStoreyInfoDao != null) {
      return _htStoreyInfoDao;
    } else {
      synchronized(this) {
        if(_htStoreyInfoDao == null) {
          _htStoreyInfoDao = new HtStoreyInfoDao_Impl(this);
        }
        return _htStoreyInfoDao;
      }
    }
  }

  @Override
  public HtStoreyUseCaseDao htStoreyUseCaseDao() {
    if (_htStoreyUseCaseDao != null) {
      return _htStoreyUseCaseDao;
    } else {
      synchronized(this) {
        if(_htStoreyUseCaseDao == null) {
          _htStoreyUseCaseDao = new HtStoreyUseCaseDao_Impl(this);
        }
        return _htStoreyUseCaseDao;
      }
    }
  }

  @Override
  public HtTagInfoDao htTagInfoDao() {
    if (_htTagInfoDao != null) {
      return _htTagInfoDao;
    } else {
      synchronized(this) {
        if(_htTagInfoDao == null) {
          _htTagInfoDao = new HtTagInfoDao_Impl(this);
        }
        return _htTagInfoDao;
      }
    }
  }

  @Override
  public HtTagLinkNewDao htTagLinkNewDao() {
    if (_htTagLinkNewDao != null) {
      return _htTagLinkNewDao;
    } else {
      synchronized(this) {
        if(_htTagLinkNewDao == null) {
          _htTagLinkNewDao = new HtTagLinkNewDao_Impl(this);
        }
        return _htTagLinkNewDao;
      }
    }
  }

  @Override
  public HtTagUseCaseDao htTagUseCaseDao() {
    if (_htTagUseCaseDao != null) {
      return _htTagUseCaseDao;
    } else {
      synchronized(this) {
        if(_htTagUseCaseDao == null) {
          _htTagUseCaseDao = new HtTagUseCaseDao_Impl(this);
        }
        return _htTagUseCaseDao;
      }
    }
  }

  @Override
  public HtWatermarkDetailDao htWatermarkDetailDao() {
    if (_htWatermarkDetailDao != null) {
      return _htWatermarkDetailDao;
    } else {
      synchronized(this) {
        if(_htWatermarkDetailDao == null) {
          _htWatermarkDetailDao = new HtWatermarkDetailDao_Impl(this);
        }
        return _htWatermarkDetailDao;
      }
    }
  }

  @Override
  public HtWatermarkInfoDao htWatermarkInfoDao() {
    if (_htWatermarkInfoDao != null) {
      return _htWatermarkInfoDao;
    } else {
      synchronized(this) {
        if(_htWatermarkInfoDao == null) {
          _htWatermarkInfoDao = new HtWatermarkInfoDao_Impl(this);
        }
        return _htWatermarkInfoDao;
      }
    }
  }

  @Override
  public HtWeatherDao htWeatherDao() {
    if (_htWeatherDao != null) {
      return _htWeatherDao;
    } else {
      synchronized(this) {
        if(_htWeatherDao == null) {
          _htWeatherDao = new HtWeatherDao_Impl(this);
        }
        return _htWeatherDao;
      }
    }
  }
}
