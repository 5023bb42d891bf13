package jp.co.pelvelia.task.response.img

/**
 * Answer of preparePhotoGet: the stored photo as Base64 text.
 */
class PhotoImgResponse {
    var status = 0
    var data: PhotoImg? = null

    class PhotoImg {
        var image_data: String? = null
    }
}
