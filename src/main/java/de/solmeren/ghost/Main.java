/*
 * Starts the plugin when the server enables it: binds command names to executor objects, seeds
 * several YAML message and display files with default values, registers event listeners and
 * creates the tab-list manager. onEnable runs these stages in a fixed order and logs a start line
 * and a finish line around each one. It stores this object in two static fields so other classes
 * can reach it through getInstance and getPlugin, and reach the manager through getTabListManager.
 * Because each command lookup is wrapped in Objects.requireNonNull, one command missing from the
 * plugin descriptor ends the whole sequence at that point. onDisable only writes log lines.
 */
package de.solmeren.ghost;

import de.solmeren.ghost.commands.broadcast.english.BroadcastEnglishCommand;
import de.solmeren.ghost.commands.broadcast.german.BroadcastGermanCommand;
import de.solmeren.ghost.commands.broadcast.info.BroadcastInfo;
import de.solmeren.ghost.commands.controlcommands.reload.ReloadCommand;
import de.solmeren.ghost.commands.controlcommands.restart.RestartCommand;
import de.solmeren.ghost.commands.controlcommands.stop.StopCommand;
import de.solmeren.ghost.commands.help.english.EnglishHelpCommand;
import de.solmeren.ghost.commands.help.german.GermanHelpCommand;
import de.solmeren.ghost.commands.information.english.InfoCommandEnglish;
import de.solmeren.ghost.commands.information.german.InfoCommandGerman;
import de.solmeren.ghost.commands.minecraftgamemodes.adventure.GhostAdventure;
import de.solmeren.ghost.commands.minecraftgamemodes.creative.GhostCreative;
import de.solmeren.ghost.commands.minecraftgamemodes.spectator.GhostSpectator;
import de.solmeren.ghost.commands.minecraftgamemodes.survival.GhostSurvival;
import de.solmeren.ghost.commands.plugingamemodes.GameModes;
import de.solmeren.ghost.commands.warp.DelGhostWarpCommand;
import de.solmeren.ghost.commands.warp.GhostWorldCommand;
import de.solmeren.ghost.commands.warp.SetGhostWorldCommand;
import de.solmeren.ghost.display.tablist.TabListManager;
import de.solmeren.ghost.files.messages.broadcast.command.english.BroadcastMessageEnglishConfig;
import de.solmeren.ghost.files.messages.broadcast.command.german.BroadcastMessageGermanConfig;
import de.solmeren.ghost.files.messages.connectionmessage.ConnectionMessageConfig;
import de.solmeren.ghost.files.messages.messagede.MessageDEConfig;
import de.solmeren.ghost.files.messages.messageen.MessageENConfig;
import de.solmeren.ghost.files.scoreboard.ScoreboardConfig;
import de.solmeren.ghost.files.tablist.TabListConfig;
import de.solmeren.ghost.listeners.connection.joinevent.ConnectionJoinEvent;
import de.solmeren.ghost.listeners.connection.leaveevent.ConnectionLeaveEvent;
import de.solmeren.ghost.listeners.displays.scoreboard.PlayerGetScoreboard;
import de.solmeren.ghost.listeners.displays.tablist.PlayerGetTabList;
import de.solmeren.ghost.listeners.potion.PotionRemoveEvent;
import de.solmeren.ghost.plugin.konsole.info.PlayerConnection;
import de.solmeren.ghost.plugin.prefix.listener.PlayerChatEvent;
import de.solmeren.ghost.plugin.prefix.prefix.Prefix;

import java.util.Objects;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Bukkit builds one object of this class from the plugin descriptor and calls onEnable and
 * onDisable on that same object. Static state here is set only by onEnable, so it belongs to that
 * object.
 */
public final class Main extends JavaPlugin {

	/**
	 * Assigned this at the start of onEnable and never cleared. Before that it is null, so any
	 * static access that runs earlier returns null.
	 */
	private static Main instance;
	/**
	 * Gets the same object as instance a few lines later in onEnable, so once enablement passes
	 * that point both getters return the same plugin.
	 */
	private static Main plugin;

	/**
	 * Assigned near the end of onEnable, after every config file and all non-display listeners are
	 * set up. It stays null until then, and also stays null if any earlier step throws.
	 */
	private TabListManager tabListManager;

	/**
	 * Runs in this order: commands, warp objects, loadGhostWorld, the config files, listeners, the
	 * manager, then the display listeners. Any exception stops the remaining steps, which leaves
	 * later commands unbound and later files unwritten. Each log line starts with the text
	 * returned by Prefix.getPrefix.
	 */
	@Override
	public void onEnable() {
		getLogger().info(Prefix.getPrefix() + ChatColor.GOLD + "Ghost start");

		getLogger().warning(Prefix.getPrefix() + ChatColor.AQUA + "This plugin supports Minecraft versions 1.18 - 1.18.1 Paper, Spigot and Bukkit");

			// Set before any command executor or listener is constructed, so their constructors
			// can already call getInstance and get this object.
			instance = this;


			getLogger().info(Prefix.getPrefix() + ChatColor.GOLD + "load commands");

		    plugin = this;

			getLogger().info(Prefix.getPrefix() + ChatColor.GOLD + "load BroadcastCommands");

            // getCommand returns null when the name is not declared in the plugin descriptor.
            // requireNonNull then throws a NullPointerException and onEnable stops here. Every
            // lookup below follows the same rule, so a missing entry for, say, ghoststop also
            // leaves the gamemode, help and info commands unbound.
            Objects.requireNonNull(getCommand("ghostmessage.en")).setExecutor(new BroadcastEnglishCommand());

			Objects.requireNonNull(getCommand("ghostmessage.de")).setExecutor(new BroadcastGermanCommand());

			Objects.requireNonNull(getCommand("ghostmessage.info")).setExecutor(new BroadcastInfo());

			getLogger().info(Prefix.getPrefix() + ChatColor.GREEN + "BroadcastCommands loading");

			getLogger().info(Prefix.getPrefix() + ChatColor.GOLD + "load ControlCommands");

			Objects.requireNonNull(getCommand("ghostreload")).setExecutor(new ReloadCommand());

			Objects.requireNonNull(getCommand("ghostrestart")).setExecutor(new RestartCommand());

			Objects.requireNonNull(getCommand("ghoststop")).setExecutor(new StopCommand());

			getLogger().info(Prefix.getPrefix() + ChatColor.GREEN + "ControlCommands loaded");

			getLogger().info(Prefix.getPrefix() + ChatColor.GOLD + "load GhostWorlds");

			// These three objects receive the plugin in their constructors and no reference to
			// them is kept here. Any command binding or listener setup they need must therefore
			// happen inside those constructors.
			new SetGhostWorldCommand(this);
			new GhostWorldCommand(this);
			new DelGhostWarpCommand(this);

			getLogger().info(Prefix.getPrefix() + ChatColor.GREEN + "GhostWorlds loaded");

			getLogger().info(Prefix.getPrefix() + ChatColor.GOLD + "load MinecraftGameModes");

			Objects.requireNonNull(getCommand("ghostsurvival")).setExecutor(new GhostSurvival());

			Objects.requireNonNull(getCommand("ghostadventure")).setExecutor(new GhostAdventure());

			Objects.requireNonNull(getCommand("ghostspectator")).setExecutor(new GhostSpectator());

			Objects.requireNonNull(getCommand("ghostcreative")).setExecutor(new GhostCreative());

			getLogger().info(Prefix.getPrefix() + ChatColor.GREEN + "MinecraftGameModes loaded");

			getLogger().info(Prefix.getPrefix() + ChatColor.GOLD + "load Gamemodes");

			// The single ghostmode command is bound to one GameModes executor. The four
			// vanilla-mode commands above each get their own executor object.
			Objects.requireNonNull(getCommand("ghostmode")).setExecutor(new GameModes());

			getLogger().info(Prefix.getPrefix() + ChatColor.GREEN + "Gamemodes loaded");

			getLogger().info(Prefix.getPrefix() + ChatColor.GOLD + "load help");

			getLogger().info(Prefix.getPrefix() + ChatColor.GOLD + "load help in English");

		    Objects.requireNonNull(getCommand("ghosthelp.en")).setExecutor(new EnglishHelpCommand());

			getLogger().info(Prefix.getPrefix() + ChatColor.GREEN + "helps in English loaded");

			getLogger().info(Prefix.getPrefix() + ChatColor.GOLD + "load help in German");

			Objects.requireNonNull(getCommand("ghosthelp.de")).setExecutor(new GermanHelpCommand());

			getLogger().info(Prefix.getPrefix() + ChatColor.GREEN + "helps in German loaded");

			getLogger().info(Prefix.getPrefix() + ChatColor.GREEN + "helps loaded");

			getLogger().info(Prefix.getPrefix() + ChatColor.GOLD + "load information");

			getLogger().info(Prefix.getPrefix() + ChatColor.GOLD + "load information in English");

			Objects.requireNonNull(getCommand("ghostinfo.en")).setExecutor(new InfoCommandEnglish());

			getLogger().info(Prefix.getPrefix() + ChatColor.GREEN + "information loaded in English");

			getLogger().info(Prefix.getPrefix() + ChatColor.GOLD + "load information in German");

			Objects.requireNonNull(getCommand("ghostinfo.de")).setExecutor(new InfoCommandGerman());

			getLogger().info(Prefix.getPrefix() + ChatColor.GREEN + "information loaded in German");

			getLogger().info(Prefix.getPrefix() + ChatColor.GREEN + "information loaded");

			getLogger().info(Prefix.getPrefix() + ChatColor.GREEN + "Command loaded");

			getLogger().info(Prefix.getPrefix() + ChatColor.GOLD + "load Configs");

			getLogger().info(Prefix.getPrefix() + ChatColor.GOLD + "load Warps");

		    // Runs after all commands are bound and before any config file is touched. The flag it
		    // sets on config.yml applies to every later use of getConfig in this plugin object.
		    loadGhostWorld();

			getLogger().info(Prefix.getPrefix() + ChatColor.GREEN + "warps are loaded");

			getLogger().info(Prefix.getPrefix() + ChatColor.GOLD + "load Messages");

			getConfig().options().copyDefaults();
			// saveDefaultConfig copies the bundled config.yml into the data folder only when no
			// such file exists yet. Repeating it before each file below therefore does nothing
			// once the first call has written the file.
			saveDefaultConfig();

			// Each file block keeps the same order: setup, then addDefault for every key, then
			// copyDefaults(true), then save. Keys are dot paths, so GhostInfo.rules.en.1 is stored
			// as nested sections GhostInfo, rules and en, holding key 1.
			MessageENConfig.setup();
			MessageENConfig.get().addDefault("GhostInfo.welcome.en", "§6Welcome to Ghost");
			MessageENConfig.get().addDefault("GhostInfo.info.en", "§a!!!THE SERVER IS CURRENTLY IN BETA PHASE!!!");
			MessageENConfig.get().addDefault("GhostInfo.server.en.1", "§9Name: Ghost");
			MessageENConfig.get().addDefault("GhostInfo.server.en.2", "§9Minecraft Version: 1.18.1");
			MessageENConfig.get().addDefault("GhostInfo.server.en.3", "§9Serverversion: Paper");
			MessageENConfig.get().addDefault("GhostInfo.rules.en.1", "§4No hacking");
			MessageENConfig.get().addDefault("GhostInfo.rules.en.2", "§4No bug exploitation");
			MessageENConfig.get().addDefault("GhostInfo.rules.en.3", "§4No sexism");
			MessageENConfig.get().addDefault("GhostInfo.rules.en.4", "§4No racism");
			MessageENConfig.get().addDefault("GhostInfo.rules.en.5", "§4No bullying");
			MessageENConfig.get().addDefault("GhostInfo.rules.en.6", "§4No insults");
			MessageENConfig.get().addDefault("GhostInfo.rules.en.7", "§4Don't hang or crash the server");
			MessageENConfig.get().addDefault("GhostInfo.rules.en.8", "§4After death in Ghostworld please use /mode ghost. If that doesn't happen and he is found out then you can count on a ban");
			MessageENConfig.get().addDefault("GhostInfo.rules.en.9", "§4If you break the rules, you will be banned");
			MessageENConfig.get().addDefault("GhostInfo.management.en.1", "§4Steve - Owner - Steve");
			MessageENConfig.get().addDefault("GhostInfo.management.en.2", "§cAlex - Admin - Alex");
			MessageENConfig.get().addDefault("GhostInfo.management.en.3", "§eEnderman - Builder - Enderman");

			// With copyDefaults(true), the saved output includes every default whose key is
			// missing from the file, while values a server owner has already edited stay as they
			// are. Without it, save would write only values actually set on the file.
			MessageENConfig.get().options().copyDefaults(true);
			MessageENConfig.save();

			getConfig().options().copyDefaults();
			saveDefaultConfig();

			MessageDEConfig.setup();
			// The German file uses its own section names (willkommen, regeln, leitung) instead of
			// the English welcome, rules and management, so code reading either file must use that
			// file's paths. Only the info and server sections share a name across both files, each
			// with its own language segment.
			MessageDEConfig.get().addDefault("GhostInfo.willkommen.de", "§6Herzlich Willkommen auf Ghost");
			MessageDEConfig.get().addDefault("GhostInfo.info.de", "§a!!!DER SERVER IST ZURZEIT IN DER BETAPHASE!!!");
			MessageDEConfig.get().addDefault("GhostInfo.server.de.1", "§9Name: GhostSMP");
			MessageDEConfig.get().addDefault("GhostInfo.server.de.2", "§9Minecraft Version: 1.18.1");
			MessageDEConfig.get().addDefault("GhostInfo.server.de.3", "§9Serverversion: Paper");
			MessageDEConfig.get().addDefault("GhostInfo.regeln.de.1", "§4Kein Hacking");
			MessageDEConfig.get().addDefault("GhostInfo.regeln.de.2", "§4Keine Bug Ausnutzung");
			MessageDEConfig.get().addDefault("GhostInfo.regeln.de.3", "§4Kein Rassismus");
			MessageDEConfig.get().addDefault("GhostInfo.regeln.de.4", "§4Kein Sexismus");
			MessageDEConfig.get().addDefault("GhostInfo.regeln.de.5", "§4Kein Mobbing");
			MessageDEConfig.get().addDefault("GhostInfo.regeln.de.6", "§4Keine Beleidigungen");
			MessageDEConfig.get().addDefault("GhostInfo.regeln.de.7", "§4Den Server nicht zum hängen oder crashen bringen");
			MessageDEConfig.get().addDefault("GhostInfo.regeln.de.8", "§4Nach dem Tod in der Ghostworld bitte /mode ghost benutzen. Sollte das nicht geschehen und ex wird herausgefunden dann könnt ihr mit nem Ban rechnen");
			MessageDEConfig.get().addDefault("GhostInfo.regeln.de.9", "§4Bei Verstoß der Regeln gibt es ein Ban");
			MessageDEConfig.get().addDefault("GhostInfo.leitung.de.1", "§4Steve - Owner - Steve");
			MessageDEConfig.get().addDefault("GhostInfo.leitung.de.2", "§cAlex - Admin - Alex");
			MessageDEConfig.get().addDefault("GhostInfo.leitung.de.3", "§eEnderman - Builder - Enderman");

			MessageDEConfig.get().options().copyDefaults(true);
			MessageDEConfig.save();

			getConfig().options().copyDefaults();
			saveDefaultConfig();

			// Here the numbered rules sit under one top-level rules section with no language
			// segment. The join and quit texts are flat top-level keys.
			ConnectionMessageConfig.setup();
			ConnectionMessageConfig.get().addDefault("rules.1",  "§4No hacking");
			ConnectionMessageConfig.get().addDefault("rules.2", "§4No bug exploitation");
			ConnectionMessageConfig.get().addDefault("rules.3", "§4No sexism");
			ConnectionMessageConfig.get().addDefault("rules.4", "§4No racism");
			ConnectionMessageConfig.get().addDefault("rules.5", "§4No bullying");
			ConnectionMessageConfig.get().addDefault("rules.6", "§4No insults");
			ConnectionMessageConfig.get().addDefault("rules.7", "§4Don't hang or crash the server");
			ConnectionMessageConfig.get().addDefault("rules.8", "§4After death in Ghostworld please use /mode ghost. If that doesn't happen and he is found out then you can count on a ban");
			ConnectionMessageConfig.get().addDefault("rules.9", "§4If you break the rules, you will be banned");
			ConnectionMessageConfig.get().addDefault("JoinMessage", "joint Ghost");
			ConnectionMessageConfig.get().addDefault("QuitMessage", "is leaving Ghost");

			ConnectionMessageConfig.get().options().copyDefaults(true);
			ConnectionMessageConfig.save();

			getLogger().info(Prefix.getPrefix() + ChatColor.GREEN + "Messages loaded");

			getLogger().info(Prefix.getPrefix() + ChatColor.GOLD + "load Scoreboard");

		    getConfig().options().copyDefaults();
			saveDefaultConfig();

			ScoreboardConfig.setup();
			ScoreboardConfig.get().addDefault("line 0", "§o");
			ScoreboardConfig.get().addDefault("line 1", "Name: Your Server");
			ScoreboardConfig.get().addDefault("line 2", "IP: YourServer.net");
			ScoreboardConfig.get().addDefault("line 3", "§n");
            ScoreboardConfig.get().addDefault("line 4", "§cSteve - Owner - Steve");
            ScoreboardConfig.get().addDefault("line 5", "§4Alex - Admin - Alex");
            ScoreboardConfig.get().addDefault("line 6", "§eEnderman - Builder - Enderman");
            ScoreboardConfig.get().addDefault("line 7", "§r");
            ScoreboardConfig.get().addDefault("line 8", "§7Version: §b1.18.1");
            ScoreboardConfig.get().addDefault("line 9", "§f");
            ScoreboardConfig.get().addDefault("line 10", "§6This Server is in the Beta");
            ScoreboardConfig.get().addDefault("line 11", "§k");
            ScoreboardConfig.get().addDefault("line 12", "§7Discord: §bdiscord.com");
            ScoreboardConfig.get().addDefault("line 13", "§l");
            ScoreboardConfig.get().addDefault("Name of the Scoreboard", "Your Scoreboard");


			ScoreboardConfig.get().options().copyDefaults(true);
			ScoreboardConfig.save();

			getLogger().info(Prefix.getPrefix() + ChatColor.GREEN + "Scoreboard loaded");

			getLogger().info(Prefix.getPrefix() + ChatColor.GOLD + "load TabList");

			getConfig().options().copyDefaults();
			saveDefaultConfig();

			TabListConfig.setup();
			// line1 and line2 stay top-level keys. Prefix.Owner and its four siblings contain a
			// dot, so they become children of a single Prefix section.
			TabListConfig.get().addDefault("line1", "Your Server");
			TabListConfig.get().addDefault("line2", "YourServer.example");
			TabListConfig.get().addDefault("Prefix.Owner", "Ghost Owner");
			TabListConfig.get().addDefault("Prefix.Admin", "Ghost Admin");
			TabListConfig.get().addDefault("Prefix.Developer", "Ghost Developer");
			TabListConfig.get().addDefault("Prefix.Moderator", "Ghost Moderator");
			TabListConfig.get().addDefault("Prefix.Player", "Ghost Player");


			TabListConfig.get().options().copyDefaults(true);
			TabListConfig.save();

			getLogger().info(Prefix.getPrefix() + ChatColor.GREEN + "TabList loading");

			getLogger().info(Prefix.getPrefix() + ChatColor.GOLD + "load BroadcastMessageConfigs");

			getLogger().info(Prefix.getPrefix() + ChatColor.GOLD + "load BroadcastMessagesConfig in English");

			getConfig().options().copyDefaults();
			saveDefaultConfig();

			BroadcastMessageEnglishConfig.setup();
			// A hyphen is not a path separator, so Message-1 to Message-5 are five flat keys. The
			// German block below uses the same key names with different text.
			BroadcastMessageEnglishConfig.get().addDefault("Message-1", "Your Text in English");
			BroadcastMessageEnglishConfig.get().addDefault("Message-2", "Your Text in English");
			BroadcastMessageEnglishConfig.get().addDefault("Message-3", "Your Text in English");
			BroadcastMessageEnglishConfig.get().addDefault("Message-4", "Your Text in English");
			BroadcastMessageEnglishConfig.get().addDefault("Message-5", "Your Text in English");

			BroadcastMessageEnglishConfig.get().options().copyDefaults(true);
			BroadcastMessageEnglishConfig.save();

			getLogger().info(Prefix.getPrefix() + ChatColor.GREEN + "BroadcastMessagesConfig in English loading");

			getLogger().info(Prefix.getPrefix() + ChatColor.GOLD + "load BroadcastMessagesConfig in German");

			getConfig().options().copyDefaults();
			saveDefaultConfig();

			BroadcastMessageGermanConfig.setup();
			BroadcastMessageGermanConfig.get().addDefault("Message-1", "Dein Text in Deutsch");
			BroadcastMessageGermanConfig.get().addDefault("Message-2", "Dein Text in Deutsch");
			BroadcastMessageGermanConfig.get().addDefault("Message-3", "Dein Text in Deutsch");
			BroadcastMessageGermanConfig.get().addDefault("Message-4", "Dein Text in Deutsch");
			BroadcastMessageGermanConfig.get().addDefault("Message-5", "Dein Text in Deutsch");

			BroadcastMessageGermanConfig.get().options().copyDefaults(true);
			BroadcastMessageGermanConfig.save();

			getLogger().info(Prefix.getPrefix() + ChatColor.GREEN + "BroadcastMessagesConfig in German loading");

			getLogger().info(Prefix.getPrefix() + ChatColor.GREEN + "BroadcastMessageConfigs loading");

		    getLogger().info(Prefix.getPrefix() + ChatColor.GREEN + "Configs loaded");

			getLogger().info(Prefix.getPrefix() + ChatColor.GOLD + "load listeners");

			getLogger().info(Prefix.getPrefix() + ChatColor.GOLD + "load Chat");

			// registerEvents ties each listener to this plugin, and Bukkit removes those
			// registrations when the plugin is disabled.
			Bukkit.getPluginManager().registerEvents(new PlayerChatEvent(), this);

			getLogger().info(Prefix.getPrefix() + ChatColor.GREEN + "Chat loading");

			getLogger().info(Prefix.getPrefix() + ChatColor.GOLD + "load potions");

			Bukkit.getPluginManager().registerEvents(new PotionRemoveEvent(), this);

			getLogger().info(Prefix.getPrefix() + ChatColor.GREEN + "potions loaded");

			getLogger().info(Prefix.getPrefix() + ChatColor.GOLD + "load ConnectionListeners");

			getLogger().info(Prefix.getPrefix() + ChatColor.GOLD + "load JoinEvent");

			Bukkit.getPluginManager().registerEvents(new ConnectionJoinEvent(), this);

			getLogger().info(Prefix.getPrefix() + ChatColor.GREEN + "JoinEvent loaded");

			getLogger().info(Prefix.getPrefix() + ChatColor.GOLD + "load LeaveEvent");

			Bukkit.getPluginManager().registerEvents(new ConnectionLeaveEvent(), this);

			// PlayerConnection is registered inside the leave-event stage, so the log line that
			// follows reports it as part of that stage.
			Bukkit.getPluginManager().registerEvents(new PlayerConnection(), this);

			getLogger().info(Prefix.getPrefix() + ChatColor.GREEN + "LeaveEvent loaded");

			getLogger().info(Prefix.getPrefix() + ChatColor.GOLD + "ConnectionListeners loaded");

			getLogger().info(Prefix.getPrefix() + ChatColor.GREEN + "Listeners loaded");

		    getLogger().info(Prefix.getPrefix() + ChatColor.GOLD + "load Managers");

			// Created only after all listeners above are registered. Any caller that reaches
			// getTabListManager before this assignment receives null.
			tabListManager = new TabListManager();

			getLogger().info(Prefix.getPrefix() + ChatColor.GREEN + "Managers loaded");

			getLogger().info(Prefix.getPrefix() + ChatColor.GOLD + "load Display");

			// Both display listeners are registered after the manager exists, so by the time they
			// are in place getTabListManager no longer returns null.
			Bukkit.getPluginManager().registerEvents(new PlayerGetScoreboard(), this);

            Bukkit.getPluginManager().registerEvents(new PlayerGetTabList(), this);

			getLogger().info(Prefix.getPrefix() + ChatColor.GREEN + "Display loaded");

			getLogger().info(Prefix.getPrefix() + ChatColor.GREEN + "Ghost startet");

	}

    /**
     * Sets the main config's copyDefaults flag to false. With that flag, a later save of
     * config.yml writes only values actually set and does not fill in defaults. onEnable calls it
     * once, between the warp objects and the message files.
     */
    private void loadGhostWorld() {
		getConfig().options().copyDefaults(false);
	}

	/**
	 * Only writes log lines. It saves no file and releases nothing itself; Bukkit's own disable
	 * handling unregisters the listeners bound in onEnable.
	 */
	@Override
	public void onDisable() {
		getLogger().info(Prefix.getPrefix() + ChatColor.DARK_RED + "Ghost will be stopped");

		getLogger().info(Prefix.getPrefix() + ChatColor.DARK_RED + "Commands stopped");

		getLogger().info(Prefix.getPrefix() + ChatColor.DARK_RED + "Config.yml is stopped and saved");

		getLogger().info(Prefix.getPrefix() + ChatColor.DARK_RED + "MessageDE.yml is stopped and saved");

		getLogger().info(Prefix.getPrefix() + ChatColor.DARK_RED + "MessageEN.yml is stopped and saved");

		getLogger().info(Prefix.getPrefix() + ChatColor.DARK_RED + "Scoreboard.yml is stopped and saved");

		getLogger().info(Prefix.getPrefix() + ChatColor.DARK_RED + "TabList.yml is stopped and saved");

		getLogger().info(Prefix.getPrefix() + ChatColor.DARK_RED + "Listeners stopped");

		getLogger().info(Prefix.getPrefix() + ChatColor.DARK_RED + "Ghost stopped");
	}

	/**
	 * Returns null until onEnable has run its first assignment, and this plugin's object after
	 * that.
	 */
	public static Main getInstance() {
		return instance;
	}

	/**
	 * Returns the same object as getInstance once onEnable has passed its second assignment.
	 * Before that it is null.
	 */
	public static Main getPlugin() {
		return plugin;
	}

	/**
	 * Returns null until onEnable reaches the manager stage, and null for good if an earlier step
	 * threw.
	 */
	public TabListManager getTabListManager() {
		return tabListManager;
	}

}
