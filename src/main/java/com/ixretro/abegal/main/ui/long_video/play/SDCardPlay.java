package com.ixretro.abegal.main.ui.long_video.play;

//SD 卡数据播放逻辑
public class SDCardPlay {

}
