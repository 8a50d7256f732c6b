/*
 * Stand-in for the Bluetooth stack's FTP service (IIVTBluetoothFileTransfer). The remote device's
 * files live in a folder on this machine given at creation: "/" is that folder's root, and no
 * remote path leaves it. Transfers are plain file copies.
 */
package android.bluesoleil.stubs;

import android.bluesoleil.IIVTBluetoothFileTransfer;
import android.bluesoleil.IVTBluetoothDef;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class FileTransferService extends IIVTBluetoothFileTransfer.Stub {
    private final BasedService mBased;
    private final Link mLink;
    private final Path mRoot;
    private String mPath = "/";
    private Path mSharedFolder;

    public FileTransferService(BasedService based, Path remoteRoot) {
        mBased = based;
        mLink = new Link(based);
        mRoot = remoteRoot.toAbsolutePath().normalize();
        based.setFileTransfer(this);
    }

    /** A remote path, relative to the current folder unless it starts with "/"; null outside the root or the session. */
    private Path remote(String path) {
        if (!mLink.isUp() || path == null) {
            return null;
        }
        String full = path.startsWith("/") ? path : mPath + "/" + path;
        Path resolved = mRoot.resolve(full.replaceFirst("^/+", "")).normalize();
        return resolved.startsWith(mRoot) ? resolved : null;
    }

    /** A local path, relative to the local shared folder once one is set. */
    private Path local(String path) {
        if (path == null) {
            return null;
        }
        Path p = Paths.get(path);
        return p.isAbsolute() || mSharedFolder == null ? p : mSharedFolder.resolve(p);
    }

    private static boolean isFolder(Path p) {
        return p != null && Files.isDirectory(p);
    }

    private static boolean isFile(Path p) {
        return p != null && Files.isRegularFile(p);
    }

    /** Copies a file, or a folder with all it holds; a file goes into a target folder under its own name. */
    private static boolean copy(Path from, Path to) {
        if (to == null) {
            return false;
        }
        if (Files.isRegularFile(from) && Files.isDirectory(to)) {
            to = to.resolve(from.getFileName());
        }
        try (Stream<Path> walk = Files.walk(from)) {
            for (Path p : walk.collect(Collectors.toList())) {
                Path target = to.resolve(from.relativize(p).toString());
                if (Files.isDirectory(p)) {
                    Files.createDirectories(target);
                } else {
                    Files.copy(p, target, StandardCopyOption.REPLACE_EXISTING);
                }
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public boolean connect(String address) {
        if (!mLink.connect(address)) {
            return false;
        }
        mPath = "/";
        return true;
    }

    public boolean disconnect() {
        return mLink.disconnect();
    }

    /** Object push: the file lands in the root of the device's folder, with no FTP session. */
    public boolean directSend(String address, String file) {
        Path from = local(file);
        return mBased.inRange(address) && isFile(from) && copy(from, mRoot);
    }

    public boolean setLocalSharedFolder(String folder) {
        Path p = local(folder);
        if (!isFolder(p)) {
            return false;
        }
        mSharedFolder = p.toAbsolutePath();
        return true;
    }

    public String getRemotePath() {
        return mLink.isUp() ? mPath : null;
    }

    public boolean setRemotePath(String folder) {
        Path p = remote(folder);
        if (!isFolder(p)) {
            return false;
        }
        mPath = "/" + mRoot.relativize(p);
        return true;
    }

    public boolean backUpRemoteFolder() {
        return !"/".equals(mPath) && setRemotePath("..");
    }

    /** Browsing, as the base service hands it on: refresh the current folder, go up, or go into a subfolder. */
    boolean browse(String folder, byte opType) {
        switch (opType) {
        case IVTBluetoothDef.BRDSDK_FILE_OP_REFRESH:
            return isFolder(remote("."));
        case IVTBluetoothDef.BRDSDK_FILE_OP_UPDIR:
            return backUpRemoteFolder();
        case IVTBluetoothDef.BRDSDK_FILE_OP_NEXT:
            return setRemotePath(folder);
        default:
            return false;
        }
    }

    public boolean createRemoteFolder(String folder) {
        Path p = remote(folder);
        if (p == null) {
            return false;
        }
        try {
            Files.createDirectory(p);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public boolean deleteRemoteFolder(String folder) {
        Path p = remote(folder);
        if (!isFolder(p) || p.equals(mRoot)) {
            return false;
        }
        try (Stream<Path> walk = Files.walk(p)) {
            List<Path> all = walk.sorted(Comparator.reverseOrder()).collect(Collectors.toList());
            for (Path each : all) {
                Files.delete(each);
            }
        } catch (IOException e) {
            return false;
        }
        return true;
    }

    public boolean deleteRemoteFile(String file) {
        Path p = remote(file);
        try {
            return isFile(p) && Files.deleteIfExists(p);
        } catch (IOException e) {
            return false;
        }
    }

    public boolean uploadFile(String localFile, String remoteFile) {
        Path from = local(localFile);
        return isFile(from) && copy(from, remote(remoteFile));
    }

    public boolean uploadFolder(String localFolder, String remoteFolder) {
        Path from = local(localFolder);
        return isFolder(from) && copy(from, remote(remoteFolder));
    }

    public boolean downloadFile(String remoteFile, String localFile) {
        Path from = remote(remoteFile);
        return isFile(from) && copy(from, local(localFile));
    }

    public boolean downloadFolder(String remoteFolder, String localFolder) {
        Path from = remote(remoteFolder);
        return isFolder(from) && copy(from, local(localFolder));
    }

    /** Transfers end before their call returns, so nothing is ever in flight: a cancel is taken while a session is up. */
    public boolean cancelTransfer() {
        return mLink.isUp();
    }
}
