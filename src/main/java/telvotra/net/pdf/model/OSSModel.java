/*
 * Temporary upload credentials from the server. accessKeyId, accessKeySecret and securityToken are
 * used together as one credential set. uploadLocation and bucket say where to upload. objectKey is
 * the name the upload is stored under.
 */
package telvotra.net.pdf.model;

/**
 * 阿里云OSS上传凭证，上传后的地址为 fileUrl + "/" + objectKey
 */
public class OSSModel extends BaseModel {
    private String accessKeyId;
    private String accessKeySecret;
    private String securityToken;
    private String uploadLocation;
    private String bucket;
    /**
     * Used both as the upload name and in the final address.
     */
    private String objectKey;
    private String fileUrl;

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public String getAccessKeySecret() {
        return accessKeySecret;
    }

    public String getSecurityToken() {
        return securityToken;
    }

    public String getUploadLocation() {
        return uploadLocation;
    }

    public String getBucket() {
        return bucket;
    }

    public String getObjectKey() {
        return objectKey;
    }

    public String getFileUrl() {
        return fileUrl;
    }
}
