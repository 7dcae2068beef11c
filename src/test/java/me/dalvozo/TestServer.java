package me.dalvozo;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.StandInServer;

/**
 * The packaged plug-in on the stand-in server, in a folder of its own: each start loads the jar in
 * a new class loader, so it starts with fresh static state, as a server does.
 */
class TestServer
{
	/** Alice, an op, makes the stone at 0 60 0 a generator; its sign is at 0 60 -1. */
	static final String[] GENERATOR = {"join Alice", "op Alice", "Alice place STONE 0 60 0", "Alice tp world 0.5 64 0.5 0 90", "Alice /generator add"};
	
	private final File folder;
	private final ByteArrayOutputStream output = new ByteArrayOutputStream();
	private StandInServer server;
	
	TestServer(File folder) throws Exception
	{
		this.folder = folder;
		File plugins = new File(folder, "plugins");
		plugins.mkdirs();
		Files.copy(new File(System.getProperty("plugin.jar")).toPath(), new File(plugins, "lsb.jar").toPath(), StandardCopyOption.REPLACE_EXISTING);
		start();
	}
	
	void start() throws Exception
	{
		server = new StandInServer(folder, new PrintStream(output, true, "UTF-8"));
		server.start();
	}
	
	void stop() throws Exception
	{
		server.stop();
	}
	
	void restart() throws Exception
	{
		stop();
		start();
	}
	
	File data(String name)
	{
		return new File(folder, "plugins/lsb/" + name);
	}
	
	/** Runs the console lines and returns what the server printed for them. */
	List<String> run(String... lines) throws Exception
	{
		output.reset();
		for (String line : lines)
		{
			server.line(line);
		}
		return printed();
	}
	
	List<String> ticks(int count) throws Exception
	{
		output.reset();
		for (int i = 0; i < count; i++)
		{
			server.tick();
		}
		return printed();
	}
	
	private List<String> printed() throws Exception
	{
		String text = output.toString("UTF-8");
		return text.isEmpty() ? new ArrayList<String>() : Arrays.asList(text.split("\r?\n"));
	}
}
