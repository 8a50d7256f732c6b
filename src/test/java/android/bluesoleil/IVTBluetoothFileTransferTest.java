/*
 * Tests IVTBluetoothFileTransfer against a remote file tree kept under the fixture's temporary
 * folder. Constructing a session registers its callback with the base service. Direct sends work
 * without a session, while browsing, folder changes, uploads and downloads need BRDSDK_Connect.
 * The remote path starts at "/" and cannot leave the root. Once disconnected, transfers fail and
 * the path is null.
 */
package android.bluesoleil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

public class IVTBluetoothFileTransferTest extends SdkFixture {
    /**
     * The callback does nothing; only its identity matters, since the base service must hold this
     * same object.
     */
    private final IIVTBluetoothFileTransferCallback callback = new IIVTBluetoothFileTransferCallback.Stub() { };

    private Path remote(String path) {
        return folder.getRoot().toPath().resolve("remote").resolve(path);
    }

    private IVTBluetoothFileTransfer session() {
        IVTBluetoothFileTransfer ftp = new IVTBluetoothFileTransfer(callback);
        assertTrue(ftp.BRDSDK_Connect(PHONE));
        return ftp;
    }

    @Test
    public void aSessionRegistersItsCallbackConnectsAndPushesAFile() throws Exception {
        IVTBluetoothFileTransfer ftp = new IVTBluetoothFileTransfer(callback);
        assertSame(callback, standIns.based.getFtpCallback());
        File photo = folder.newFile("photo.jpg");
        Files.write(photo.toPath(), "jpeg".getBytes(StandardCharsets.UTF_8));
        // The direct send works before any BRDSDK_Connect and puts the file at the remote root.
        assertTrue(ftp.BRDSDK_DirectSend(PHONE, photo.getPath()));
        assertEquals("jpeg", new String(Files.readAllBytes(remote("photo.jpg")), StandardCharsets.UTF_8));
        assertTrue(ftp.BRDSDK_SetLocalSharedFolder(folder.getRoot().getPath()));
        // A shared folder that does not exist is refused.
        assertFalse(ftp.BRDSDK_SetLocalSharedFolder(new File(folder.getRoot(), "missing").getPath()));
        // Disconnect fails until a connection exists.
        assertFalse(ftp.BRDSDK_Disconnect());
        assertTrue(ftp.BRDSDK_Connect(PHONE));
        assertTrue(ftp.BRDSDK_Disconnect());
    }

    @Test
    public void remoteFoldersAreBrowsedAndChangedInsideTheRoot() throws Exception {
        IVTBluetoothFileTransfer ftp = session();
        assertEquals("/", ftp.BRDSDK_GetRemotePath());
        assertTrue(ftp.BRDSDK_CreateRemoteFolder("music"));
        // The folder now exists, so creating it again fails.
        assertFalse(ftp.BRDSDK_CreateRemoteFolder("music"));
        assertTrue(ftp.BRDSDK_SetRemotePath("music"));
        assertEquals("/music", ftp.BRDSDK_GetRemotePath());
        // REFRESH keeps the path; UPDIR then moves from /music back up to "/".
        assertTrue(ftp.BRDSDK_BrowseRemoteFolder(null, IVTBluetoothDef.BRDSDK_FILE_OP_REFRESH));
        assertTrue(ftp.BRDSDK_BrowseRemoteFolder(null, IVTBluetoothDef.BRDSDK_FILE_OP_UPDIR));
        assertEquals("/", ftp.BRDSDK_GetRemotePath());
        // At the root there is no parent to back up to, and "../.." would escape the root, so both
        // are refused.
        assertFalse(ftp.BRDSDK_BackUpRemoteFolder());
        assertFalse(ftp.BRDSDK_SetRemotePath("../.."));
        // NEXT enters the named folder, which gives the back-up call on the next line a parent to
        // return to.
        assertTrue(ftp.BRDSDK_BrowseRemoteFolder("music", IVTBluetoothDef.BRDSDK_FILE_OP_NEXT));
        assertTrue(ftp.BRDSDK_BackUpRemoteFolder());

        Files.write(remote("music/song.mp3"), new byte[] {1});
        // A folder name is refused by the file delete, while the absolute file path on the next
        // line is accepted.
        assertFalse(ftp.BRDSDK_DeleteRemoteFile("music"));
        assertTrue(ftp.BRDSDK_DeleteRemoteFile("/music/song.mp3"));
        // The folder is empty after the file's removal and is deleted, which the existence check
        // confirms.
        assertTrue(ftp.BRDSDK_DeleteRemoteFolder("music"));
        assertFalse(Files.exists(remote("music")));
    }

    @Test
    public void filesAndFoldersAreCopiedBothWays() throws Exception {
        IVTBluetoothFileTransfer ftp = session();
        File notes = folder.newFolder("notes");
        Files.write(new File(notes, "a.txt").toPath(), "a".getBytes(StandardCharsets.UTF_8));
        // Uploading to "/" places a.txt at the remote root, which the download of "a.txt" below
        // relies on.
        assertTrue(ftp.BRDSDK_UploadFile(new File(notes, "a.txt").getPath(), "/"));
        assertTrue(ftp.BRDSDK_UploadFolder(notes.getPath(), "backup"));
        assertEquals("a", new String(Files.readAllBytes(remote("backup/a.txt")), StandardCharsets.UTF_8));
        // A local file that does not exist cannot be uploaded.
        assertFalse(ftp.BRDSDK_UploadFile(new File(notes, "none.txt").getPath(), "/"));

        File back = folder.newFolder("back");
        assertTrue(ftp.BRDSDK_DownloadFile("a.txt", new File(back, "copy.txt").getPath()));
        assertTrue(ftp.BRDSDK_DownloadFolder("backup", new File(back, "backup").getPath()));
        assertTrue(new File(back, "copy.txt").isFile());
        assertTrue(new File(back, "backup/a.txt").isFile());
        assertTrue(ftp.BRDSDK_CancelTransfer());
        ftp.BRDSDK_Disconnect();
        // After disconnecting, downloads fail and the remote path reads as null.
        assertFalse(ftp.BRDSDK_DownloadFile("a.txt", new File(back, "again.txt").getPath()));
        assertNull(ftp.BRDSDK_GetRemotePath());
    }

    @Test
    public void aFailedBrowseRebindsTheBaseService() {
        // Three failures: the first browse fails twice and falls back, the second succeeds on its retry.
        registerFailing("BASED_SERVICE", IIVTBluetoothBased.class, standIns.based, "browseRemoteFolder", 3);
        // Only browseRemoteFolder is set to fail, so the connect inside session() is unaffected.
        IVTBluetoothFileTransfer ftp = session();
        assertFalse(ftp.BRDSDK_BrowseRemoteFolder(null, IVTBluetoothDef.BRDSDK_FILE_OP_REFRESH));
        assertTrue(ftp.BRDSDK_BrowseRemoteFolder(null, IVTBluetoothDef.BRDSDK_FILE_OP_REFRESH));
    }
}
