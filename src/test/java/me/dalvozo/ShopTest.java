/*
 * Checks shops: /setshop and /shop, turning a written sign into a shop, the refusals for bad
 * lines, buying and selling against the shared balance, and removal by an op. Signs are written as
 * type|item|amount|price, and each test starts with Alice joined as an op.
 */
package me.dalvozo;

import static java.util.Arrays.asList;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ShopTest
{
	@TempDir
	File folder;
	TestServer server;
	
	@BeforeEach
	void opJoins() throws Exception
	{
		server = new TestServer(folder);
		server.run("join Alice", "op Alice");
	}
	
	@Test
	void setshopStoresTheLocationAndShopGoesThere() throws Exception
	{
		server.run("Alice tp world 5 70 5 90 10", "Alice /setshop", "Alice tp world 0 64 0 0 0");
		// Alice moved away after /setshop, so this echo shows a real jump to the saved point.
		assertEquals(asList("Alice is at world 5.0 70.0 5.0"), server.run("Alice /shop"));
	}
	
	@Test
	void aWrittenSignBecomesAShop() throws Exception
	{
		// A valid sign is rewritten as [Buy], then the amount with material and data value (0 when
		// none is given), then the price with a dollar sign.
		assertEquals(asList("[Alice] Succesfully made a shop!", "block WALL_SIGN [Buy]|64 stone:0|$10|"),
				server.run("Alice sign 5 60 5 buy|stone|64|10", "block world 5 60 5"));
	}
	
	@Test
	void badSignLinesMakeNoShop() throws Exception
	{
		// A bad line gets its own message. An unknown material without a colon prints the usage. A
		// data value that is not a number, or is empty, is refused. An unknown material with a
		// data value is not valid. The amount and the price must be numbers.
		assertEquals(asList("[Alice] Usage: <material>:<dataValue> OR <material>", "[Alice] That's not a valid data value!",
				"[Alice] That's not a valid data value!", "[Alice] That's not a valid material", "[Alice] Invalid amount!", "[Alice] Invalid price!"),
				server.run("Alice sign 1 60 1 buy|notablock|1|1", "Alice sign 2 60 1 sell|stone:x|1|1", "Alice sign 3 60 1 sell|stone:|1|1",
						"Alice sign 4 60 1 buy|notablock:1|1|1", "Alice sign 5 60 1 buy|stone|many|1", "Alice sign 6 60 1 buy|stone|1|free"));
		// A refused sign keeps its text, and clicking it prints nothing.
		assertEquals(asList("block WALL_SIGN buy|stone|many|1"), server.run("Alice click 5 60 1", "block world 5 60 1"));
	}
	
	@Test
	void buyingTakesMoneyAndSellingTakesItems() throws Exception
	{
		// The type word matches in any case, so SELL is accepted.
		server.run("Alice sign 5 60 5 buy|sapling:2|3|10", "Alice sign 6 60 5 SELL|sapling:2|3|25", "Alice /money set 10");
		// Exactly $10 buys once. The second click, with $0 left, is refused.
		assertEquals(asList("[Alice] $10 has been taken from your acount!", "[Alice] You don't have enough money!"),
				server.run("Alice click 5 60 5", "Alice click 5 60 5"));
		assertTrue(server.run("Alice inv").contains("Alice has SAPLING 2 3"));
		// Selling takes the three saplings for $25, so a second sale finds none.
		assertEquals(asList("[Alice] $25 has been added to your acount!", "[Alice] You don't have (enough of) that item!", "[Alice] Your currently have: $25"),
				server.run("Alice click 6 60 5", "Alice click 6 60 5", "Alice /money"));
		// Six lines are only the starter kit, so the sold saplings are gone.
		assertEquals(6, server.run("Alice inv").size());
	}
	
	@Test
	void sellingNeedsTheWholeAmountOfThatDataValue() throws Exception
	{
		// The stacks hold 2 saplings of data 2 and 5 of data 0. Neither gives the 3 of data 2 the
		// sign wants, so nothing is paid.
		server.run("Alice sign 6 60 5 sell|sapling:2|3|25", "give Alice SAPLING 2 2", "give Alice SAPLING 5 0");
		assertEquals(asList("[Alice] You don't have (enough of) that item!", "[Alice] Your currently have: $0"), server.run("Alice click 6 60 5", "Alice /money"));
	}
	
	@Test
	void onlyAnOpBreakingTheSignRemovesTheShop() throws Exception
	{
		server.run("Alice sign 5 60 5 buy|stone|64|10", "join Bob");
		// Bob's break removes nothing and prints nothing.
		assertEquals(asList(), server.run("Bob break 5 60 5"));
		assertEquals(asList("[Alice] Succesfully removed the shop!"), server.run("Alice break 5 60 5"));
		// With the shop gone, another break prints nothing.
		assertEquals(asList(), server.run("Alice break 5 60 5"));
	}
}
