package android.bluesoleil;

interface IIVTBluetoothFileTransfer {
    boolean connect(String address);
    boolean disconnect();
    boolean directSend(String address, String file);
    boolean setLocalSharedFolder(String folder);
    String getRemotePath();
    boolean setRemotePath(String folder);
    boolean backUpRemoteFolder();
    boolean createRemoteFolder(String folder);
    boolean deleteRemoteFolder(String folder);
    boolean deleteRemoteFile(String file);
    boolean uploadFile(String localFile, String remoteFile);
    boolean uploadFolder(String localFolder, String remoteFolder);
    boolean downloadFile(String remoteFile, String localFile);
    boolean downloadFolder(String remoteFolder, String localFolder);
    boolean cancelTransfer();
}
