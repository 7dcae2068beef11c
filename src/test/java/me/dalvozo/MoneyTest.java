/*
 * Checks /money: the one balance every op shares, its display grouped with dots, and the refusals
 * for bad numbers and wrong words.
 */
package me.dalvozo;

import static java.util.Arrays.asList;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MoneyTest
{
	@TempDir
	File folder;
	
	@Test
	void moneyShowsTheBalanceWithGermanGrouping() throws Exception
	{
		TestServer server = new TestServer(folder);
		server.run("join Alice", "op Alice", "Alice /money set 1234567");
		// Thousands are grouped with dots, so 1234567 reads $1.234.567.
		assertEquals(asList("[Alice] Your currently have: $1.234.567"), server.run("Alice /money"));
	}
	
	@Test
	void addRemoveAndSetChangeTheOneBalance() throws Exception
	{
		TestServer server = new TestServer(folder);
		server.run("join Alice", "op Alice", "join Bob", "op Bob");
		// Alice and Bob change the same balance, so Bob sees 100 + 50 - 30 = 120.
		assertEquals(asList("[Alice] Your money has been set to: $100", "[Alice] $50 has been added to your account!",
				"[Bob] $30 has been removed from your account!", "[Bob] Your currently have: $120"),
				server.run("Alice /money set 100", "Alice /money add 50", "Bob /money remove 30", "Bob /money"));
	}
	
	@Test
	void aBadNumberOrWordIsRefused() throws Exception
	{
		TestServer server = new TestServer(folder);
		server.run("join Alice", "op Alice", "Alice /money set 7");
		String usage = "[Alice] Usage: /money <add;remove;set> <amount> OR /money";
		// 9999999999 is above int's maximum of 2147483647, so it is refused like x and 1.5. An
		// unknown word or an extra argument prints the usage. The balance stays $7.
		assertEquals(asList("[Alice] Invalid number!", "[Alice] Invalid number!", "[Alice] Invalid number!", usage, usage, "[Alice] Your currently have: $7"),
				server.run("Alice /money add x", "Alice /money remove 1.5", "Alice /money set 9999999999", "Alice /money give 5", "Alice /money add 1 2", "Alice /money"));
	}
}
