/*
 * Checks that generators, shops, homes, the home limit, both nether points, the shop location and
 * the balance survive a restart through the data files under plugins/lsb. It also checks that
 * loading continues past a corrupt or missing file and past a generator in an unknown world. The
 * @BeforeEach builds one state, and each test restarts, stops or edits files before checking.
 */
package me.dalvozo;

import static java.util.Arrays.asList;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.io.ObjectOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class PersistenceTest
{
	@TempDir
	File folder;
	TestServer server;
	
	/** A tier-2 generator, $4000, a home, a shop, both nether points and the shop location. */
	@BeforeEach
	void stateToKeep() throws Exception
	{
		server = new TestServer(folder);
		server.run(TestServer.GENERATOR);
		// 10000 minus the 1000 and 5000 upgrades leaves the $4000 checked later. The sign at 5 60
		// 5 sells 3 saplings of data value 2 for $25.
		server.run("Alice /money set 10000", "Alice click 0 60 -1", "Alice click 0 60 -1", "Alice sign 5 60 5 sell|sapling:2|3|25",
				"Alice tp world 10 70 10 45 10", "Alice /home set base", "Alice /setshop",
				"Alice tp world_nether 1 70 1 0 0", "Alice /setnetherhub", "Alice tp world 2 70 2 180 0", "Alice /setnetherreturn");
	}
	
	@Test
	void everythingIsBackAfterARestart() throws Exception
	{
		server.restart();
		// Each kind of state has its own file. save.dat holds the balance, as the corrupt-file
		// test shows.
		for (String file : asList("generators.dat", "shops.dat", "homes.dat", "nether.dat", "shopLocation.dat", "save.dat"))
		{
			assertTrue(server.data(file).isFile(), file);
		}
		// Blanking both signs with ||| shows that the generator and the shop come back from the
		// files rather than from the sign text. The give supplies the 3 saplings to sell.
		server.run("join Alice", "Alice sign 0 60 -1 |||", "Alice sign 5 60 5 |||", "give Alice SAPLING 3 2");
		assertEquals(asList("[Alice] Generators:", "[Alice] Location: x= 0, y= 60, z= 0", "[Alice] Your currently have: $4.000"),
				server.run("Alice /generator list", "Alice /money"));
		// The sale brings $25, so 4025 + 6000 = 10025 covers the 10000 that tier 3 costs.
		assertEquals(asList("[Alice] $25 has been added to your acount!", "[Alice] $6000 has been added to your account!",
				"[Alice] You succesfully upgraded the generator to tier 3"), server.run("Alice click 5 60 5", "Alice /money add 6000", "Alice click 0 60 -1").subList(0, 3));
		// /shop goes to the point saved by /setshop, which was where the home was set. The two
		// portals go to the hub and then back to the return point.
		assertEquals(asList("[Alice] Homes: [base]", "Alice is at world 10.0 70.0 10.0", "Alice is at world 10.0 70.0 10.0",
				"Alice is at world_nether 1.0 70.0 1.0", "Alice is at world 2.0 70.0 2.0"),
				server.run("Alice /home list", "Alice /home base", "Alice /shop", "Alice portal", "Alice portal"));
	}
	
	@Test
	void theHomeLimitIsBackAfterARestart() throws Exception
	{
		server.restart();
		server.run("join Alice");
		assertEquals(asList("[Alice] Succesfully set the home farm!", "[Alice] You may not set more than 2 home(s)."),
				server.run("Alice /home set farm", "Alice /home set yard"));
	}
	
	@Test
	void aCorruptFileIsLeftOutAndTheOthersLoad() throws Exception
	{
		server.stop();
		// While stopped, save.dat is overwritten with text that is not a serialized object and
		// generators.dat is deleted. After start the generators are empty and the balance is $0,
		// yet the home loads.
		Files.write(server.data("save.dat").toPath(), "not a saved object".getBytes("UTF-8"));
		server.data("generators.dat").delete();
		server.start();
		assertEquals(asList("[Alice] Welcome back Alice to the LuckySkyblock server!", "[Alice] Generators:", "[Alice] Your currently have: $0",
				"[Alice] Homes: [base]"), server.run("join Alice", "Alice /generator list", "Alice /money", "Alice /home list"));
	}
	
	@Test
	void aHomeNameWithAColonIsBackAfterARestart() throws Exception
	{
		// A home name containing a colon, the separator used in generator entries, must come back
		// intact.
		server.run("Alice tp world 20 70 20 0 0", "Alice /home set my:farm");
		server.restart();
		server.run("join Alice");
		assertEquals(asList("Alice is at world 20.0 70.0 20.0", "[Alice] Your currently have: $4.000"), server.run("Alice /home my:farm", "Alice /money"));
	}
	
	@Test
	void aGeneratorInAWorldThatIsNotLoadedIsLeftOutAndTheRestIsSaved() throws Exception
	{
		server.stop();
		try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(server.data("generators.dat"))))
		{
			// generators.dat is written by hand as a serialized ArrayList of world,x,y,z:tier
			// strings. skyworld is not a world the server has loaded.
			out.writeObject(new ArrayList<String>(asList("skyworld,5,60,5:1", "world,0,60,0:2")));
		}
		server.start();
		server.ticks(1);
		server.run("join Alice", "Alice /money set 55");
		// This restart saves the data again. Only the entry in world is written back, and the
		// balance survives.
		server.restart();
		server.run("join Alice");
		assertEquals(asList("[Alice] Generators:", "[Alice] Location: x= 0, y= 60, z= 0", "[Alice] Your currently have: $55"),
				server.run("Alice /generator list", "Alice /money"));
	}
}
