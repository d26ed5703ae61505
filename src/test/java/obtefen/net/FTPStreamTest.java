/*
 * Runs MockFtpServer's FakeFtpServer on port 21 with a Unix file system in memory and a user card
 * with password stamp, whose home is /home; the server is started and stopped around each test.
 * FTPStream is aimed at /home/cards/note.txt, in a directory the file system lacks at first. The
 * first test stores, appends and reads the file back through paired connect and close calls,
 * checking the file system directly; the second logs in with a wrong password.
 */
package obtefen.net;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintWriter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.mockftpserver.fake.FakeFtpServer;
import org.mockftpserver.fake.UserAccount;
import org.mockftpserver.fake.filesystem.DirectoryEntry;
import org.mockftpserver.fake.filesystem.FileEntry;
import org.mockftpserver.fake.filesystem.UnixFakeFileSystem;

import static org.junit.Assert.*;

/**
 * Against an FTP server on this machine's port 21.
 */
public class FTPStreamTest {

	/**
	 * Set up again before each test, so files written in one test aren't seen in another.
	 */
	FakeFtpServer server;
	UnixFakeFileSystem files;

	@Before
	public void startServer() {
		files = new UnixFakeFileSystem();
		files.add(new DirectoryEntry("/home"));
		server = new FakeFtpServer();
		server.setServerControlPort(21);
		server.addUserAccount(new UserAccount("card", "stamp", "/home"));
		server.setFileSystem(files);
		server.start();
	}

	@After
	public void stopServer() {
		server.stop();
	}

	/**
	 * Every setting but the password is the same for each test.
	 */
	FTPStream connection(String password) {
		FTPStream ftp = new FTPStream();
		ftp.setHost("localhost");
		ftp.ftpUsername("card");
		ftp.ftpPassword(password);
		ftp.ftpDirectory("/home/cards");
		ftp.ftpFilename("note.txt");
		return ftp;
	}

	/**
	 * The timeout stops the test if a connection hangs.
	 */
	@Test(timeout = 20000)
	public void storesAppendsAndRetrievesAFileInADirectoryItMakes() throws Exception {
		FTPStream ftp = connection("stamp");
		PrintWriter out = ftp.sendConnect();
		// On failure sendConnect returns null, and the error condition becomes the assertion
		// message.
		assertNotNull(ftp.getErrorCondition(), out);
		out.print("Wish you were here.");
		assertTrue(ftp.sendClose());

		out = ftp.appendConnect();
		out.print(" Back soon.");
		assertTrue(ftp.appendClose());
		// The append lands after the stored text in one file, read here straight from the fake
		// file system.
		FileEntry stored = (FileEntry) files.getEntry("/home/cards/note.txt");
		assertEquals("Wish you were here. Back soon.",
				new BufferedReader(new InputStreamReader(stored.createInputStream())).readLine());

		BufferedReader in = ftp.receiveConnect();
		assertEquals("Wish you were here. Back soon.", in.readLine());
		assertTrue(ftp.receiveClose());
	}

	@Test
	public void aRefusedLoginComesBackAsTheErrorCondition() {
		FTPStream ftp = connection("wrong");
		assertNull(ftp.sendConnect());
		// The fake server refuses the login with the standard FTP reply 530; sendConnect returns
		// null and the error condition carries that code.
		assertTrue(ftp.getErrorCondition(), ftp.getErrorCondition().contains("530"));
	}
}
