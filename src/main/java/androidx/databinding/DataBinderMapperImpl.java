package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.ixretro.common.DataBinderMapperImpl());
    addMapper(new com.ixretro.database.DataBinderMapperImpl());
    // Module mappers by package (the runtime adds ".DataBinderMapperImpl"): each is loaded when a layout is not found in those above
    addMapper("com.ixretro.core.widget");
    addMapper("com.ixretro.abegal.main");
    addMapper("com.ixretro.abegal.login");
    addMapper("com.ixretro.abegal.configure");
    addMapper("com.ixretro.abegal.setting");
    addMapper("com.ixretro.abegal.cloud");
    addMapper("com.ixretro.abegal.local");
    addMapper("com.ixretro.abegal.message");
    addMapper("com.ixretro.abegal.address");
  }
}
