/*
 * Groups a cover image file and a video file as public, unchecked fields.
 */
package com.telvinix.warmtimedido.beans;

import java.io.File;

/**
 * @Description: 进行视频上传的容器，包含视频以及相关图片文件
 */
public class ContainerVideoUpload {

    public File Photo;
    public File Video;
}
