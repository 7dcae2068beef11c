/*
 * Checks /home set, move, teleport, list and delete, and the refusals for the home limit, the
 * reserved name list and unknown homes. Each test starts with two homes allowed.
 */
package me.dalvozo;

import static java.util.Arrays.asList;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class HomeTest
{
	@TempDir
	File folder;
	TestServer server;
	
	/** A tier-2 generator allows two homes. */
	@BeforeEach
	void twoHomesAllowed() throws Exception
	{
		server = new TestServer(folder);
		server.run(TestServer.GENERATOR);
		// The two clicks spend 1000 and then 5000 of the 6000, raising the generator to tier 2.
		server.run("Alice /money set 6000", "Alice click 0 60 -1", "Alice click 0 60 -1");
	}
	
	@Test
	void homesAreSetMovedVisitedListedAndDeleted() throws Exception
	{
		// set stores the current position, and the teleport echo shows which position that was.
		assertEquals(asList("Alice is at world 10.0 70.0 10.0", "[Alice] Succesfully set the home base!", "[Alice] Succesfully set the home farm!"),
				server.run("Alice tp world 10 70 10 0 0", "Alice /home set base", "Alice /home set farm"));
		// move saves farm again at 20 70 20. The last teleport moves Alice away, so the /home
		// lines below show real jumps.
		server.run("Alice tp world 20 70 20 90 0", "Alice /home move farm", "Alice tp world 0 64 0 0 0");
		assertEquals(asList("Alice is at world 10.0 70.0 10.0", "Alice is at world 20.0 70.0 20.0"), server.run("Alice /home base", "Alice /home farm"));
		assertEquals(asList("[Alice] Succesfully deleted the home base", "[Alice] Homes: [farm]"), server.run("Alice /home delete base", "Alice /home list"));
	}
	
	@Test
	void theLimitTheReservedNameAndMissingHomesAreRefused() throws Exception
	{
		// Duplicate checks are case-sensitive, so Base is new beside base. The reserved name is
		// matched in any case, so LIST is refused. The fourth set is refused at the limit of 2.
		assertEquals(asList("[Alice] Succesfully set the home base!", "[Alice] The home base already exist!",
				"[Alice] You may not set a home called 'list' because that's a command (/home list)", "[Alice] Succesfully set the home Base!",
				"[Alice] You may not set more than 2 home(s)."),
				server.run("Alice /home set base", "Alice /home set base", "Alice /home set LIST", "Alice /home set Base", "Alice /home set farm"));
		// Going to, moving or deleting an unknown home gives the same message. The unknown word go
		// and a bare /home both print the usage.
		assertEquals(asList("[Alice] The home farm doesn't exist!", "[Alice] The home farm doesn't exist!", "[Alice] The home farm doesn't exist!",
				"[Alice] Usage: /home <set;delete;move;list>", "[Alice] Usage: /home <set;delete;move;list>"),
				server.run("Alice /home farm", "Alice /home move farm", "Alice /home delete farm", "Alice /home go farm", "Alice /home"));
	}
}
