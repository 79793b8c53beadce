package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.ixretro.common.DataBinderMapperImpl());
    addMapper(new com.ixretro.database.DataBinderMapperImpl());
    // Module mappers by name: each is loaded when a layout is not found in those above
    addMapper("com.ixretro.core.widget.DataBinderMapperImpl");
    addMapper("com.ixretro.abegal.main.DataBinderMapperImpl");
    addMapper("com.ixretro.abegal.login.DataBinderMapperImpl");
    addMapper("com.ixretro.abegal.configure.DataBinderMapperImpl");
    addMapper("com.ixretro.abegal.setting.DataBinderMapperImpl");
    addMapper("com.ixretro.abegal.cloud.DataBinderMapperImpl");
    addMapper("com.ixretro.abegal.local.DataBinderMapperImpl");
    addMapper("com.ixretro.abegal.message.DataBinderMapperImpl");
    addMapper("com.ixretro.abegal.address.DataBinderMapperImpl");
  }
}
