/*
 * Runs a command as a child process in a given working directory and returns everything it printed
 * as one string. Returns null when the directory is null or when any step throws.
 */
package wd.android.util.cmd;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;

import wd.android.util.util.IoUtil;

/**
 * 在指定目录下执行命令的工具类
 */
public class CmdExecute {
	/**
	 * 在某一个路径下执行命令
	 * 
	 * @param args 命令行参数
	 * @param directory 某个文件夹
	 * @return 命令的输出，目录为 null 或出错时返回 null
	 */
	public static String run(String[] args, String directory) {
		String result = null;
		if (directory != null) {
			Process process = null;
			BufferedInputStream bis = null;
			ByteArrayOutputStream baos = null;
			try {
				ProcessBuilder builder = new ProcessBuilder(args);
				builder.directory(new File(directory));
				// Merges stderr into stdout, so error text appears in the result and only one
				// stream has to be read to its end.
				builder.redirectErrorStream(true);
				process = builder.start();
				bis = new BufferedInputStream(process.getInputStream());
				baos = new ByteArrayOutputStream();
				IoUtil.write(bis, baos);
				byte[] buffer = baos.toByteArray();
				// Decodes the bytes with the platform default charset.
				result = new String(buffer);
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				IoUtil.closeQuietly(bis);
				IoUtil.closeQuietly(baos);
				if (null != process) {
					// The process is destroyed only after its output has been read, or after a
					// failure.
					process.destroy();
				}
			}
		}
		return result;
	}

}
