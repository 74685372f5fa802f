/*
 * Builds, checks and empties the SQLite schema behind DVTTA_Database, and hands out one shared
 * instance of each DAO interface. createOpenHelper wraps a RoomOpenHelper delegate that creates 19
 * tables and 5 indexes on a new file, drops them for a destructive migration, and on each open
 * compares every table with its expected shape, stopping at the first mismatch. onOpen stores the
 * connection and starts the invalidation tracker, whose table list has to name the same tables.
 * clearAllTables deletes every row in one transaction, then checkpoints and vacuums. Each DAO
 * getter builds its implementation the first time it is called, using double-checked locking on
 * the database object.
 */
package au.com.norrilia.dvtta.data;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import au.com.norrilia.dvtta.data.dao.AllPlayersDao;
import au.com.norrilia.dvtta.data.dao.AllPlayersDao_Impl;
import au.com.norrilia.dvtta.data.dao.CompetitionDao;
import au.com.norrilia.dvtta.data.dao.CompetitionDao_Impl;
import au.com.norrilia.dvtta.data.dao.FinalsDoublesDao;
import au.com.norrilia.dvtta.data.dao.FinalsDoublesDao_Impl;
import au.com.norrilia.dvtta.data.dao.FinalsPlayerGameDao;
import au.com.norrilia.dvtta.data.dao.FinalsPlayerGameDao_Impl;
import au.com.norrilia.dvtta.data.dao.FinalsPlayerRubberDao;
import au.com.norrilia.dvtta.data.dao.FinalsPlayerRubberDao_Impl;
import au.com.norrilia.dvtta.data.dao.FixtureAwayPlayerDao;
import au.com.norrilia.dvtta.data.dao.FixtureAwayPlayerDao_Impl;
import au.com.norrilia.dvtta.data.dao.FixtureDetailDao;
import au.com.norrilia.dvtta.data.dao.FixtureDetailDao_Impl;
import au.com.norrilia.dvtta.data.dao.FixtureHeadDao;
import au.com.norrilia.dvtta.data.dao.FixtureHeadDao_Impl;
import au.com.norrilia.dvtta.data.dao.FixtureHomePlayerDao;
import au.com.norrilia.dvtta.data.dao.FixtureHomePlayerDao_Impl;
import au.com.norrilia.dvtta.data.dao.HandicapDao;
import au.com.norrilia.dvtta.data.dao.HandicapDao_Impl;
import au.com.norrilia.dvtta.data.dao.InvoiceDao;
import au.com.norrilia.dvtta.data.dao.InvoiceDao_Impl;
import au.com.norrilia.dvtta.data.dao.InvoiceDetailDao;
import au.com.norrilia.dvtta.data.dao.InvoiceDetailDao_Impl;
import au.com.norrilia.dvtta.data.dao.InvoicePaymentDao;
import au.com.norrilia.dvtta.data.dao.InvoicePaymentDao_Impl;
import au.com.norrilia.dvtta.data.dao.PlayerLadderDao;
import au.com.norrilia.dvtta.data.dao.PlayerLadderDao_Impl;
import au.com.norrilia.dvtta.data.dao.PlayerResultsDao;
import au.com.norrilia.dvtta.data.dao.PlayerResultsDao_Impl;
import au.com.norrilia.dvtta.data.dao.SectionDao;
import au.com.norrilia.dvtta.data.dao.SectionDao_Impl;
import au.com.norrilia.dvtta.data.dao.TeamLadderDao;
import au.com.norrilia.dvtta.data.dao.TeamLadderDao_Impl;
import au.com.norrilia.dvtta.data.dao.TeamResultsDao;
import au.com.norrilia.dvtta.data.dao.TeamResultsDao_Impl;
import au.com.norrilia.dvtta.data.dao.UserDao;
import au.com.norrilia.dvtta.data.dao.UserDao_Impl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete database class. It supplies the schema callbacks, the invalidation tracker, the
 * converter and auto-migration metadata, and one accessor per DAO. The warnings suppressed here
 * cover the whole class, including the anonymous delegate inside createOpenHelper.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DVTTA_Database_Impl extends DVTTA_Database {
  // Each DAO field starts null and is set once by its getter below. volatile lets a thread that
  // reads it outside the lock see a fully constructed object rather than a reference published
  // before its constructor finished.
  private volatile UserDao _userDao;

  private volatile AllPlayersDao _allPlayersDao;

  private volatile SectionDao _sectionDao;

  private volatile CompetitionDao _competitionDao;

  private volatile FixtureHeadDao _fixtureHeadDao;

  private volatile FixtureDetailDao _fixtureDetailDao;

  private volatile FixtureHomePlayerDao _fixtureHomePlayerDao;

  private volatile FixtureAwayPlayerDao _fixtureAwayPlayerDao;

  private volatile PlayerLadderDao _playerLadderDao;

  private volatile TeamLadderDao _teamLadderDao;

  private volatile InvoiceDao _invoiceDao;

  private volatile InvoiceDetailDao _invoiceDetailDao;

  private volatile InvoicePaymentDao _invoicePaymentDao;

  private volatile HandicapDao _handicapDao;

  private volatile PlayerResultsDao _playerResultsDao;

  private volatile TeamResultsDao _teamResultsDao;

  private volatile FinalsPlayerRubberDao _finalsPlayerRubberDao;

  private volatile FinalsPlayerGameDao _finalsPlayerGameDao;

  // The last of the nineteen cached DAOs. Every field follows the same rule: null until the first
  // call to its getter, then fixed for the life of this database instance.
  private volatile FinalsDoublesDao _finalsDoublesDao;

  // Called by the RoomDatabase base class with the builder's configuration. It returns the helper
  // whose callback creates, migrates, validates and opens the schema. The database file is not
  // touched here; that happens the first time a readable or writable database is requested from
  // the returned helper.
  @Override
  @Nullable
  protected SupportSQLiteOpenHelper createOpenHelper(
      @NonNull final DatabaseConfiguration config) {
    // RoomOpenHelper becomes the SQLite open callback and forwards lifecycle events to the
    // delegate below, built with schema version 36. The two strings passed after the delegate are
    // identity hashes that RoomOpenHelper checks against the row stored in room_master_table. The
    // first of them must stay identical to the value inserted at the end of createAllTables, or
    // opening an existing file will not match.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(36) {
      // Runs only for a brand-new file, or after dropAllTables during a destructive migration.
      // Every statement uses IF NOT EXISTS, so a table that is already present is left exactly as
      // it is, even if its columns differ. Such a difference is caught later by onValidateSchema,
      // not here.
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Only su_name, su_id and playerType may hold NULL. Inserting a row with a null email,
        // name or roles fails with a NOT NULL constraint error. id is a plain INTEGER primary key,
        // so it acts as the rowid and is supplied by the caller or assigned by SQLite.
        db.execSQL("CREATE TABLE IF NOT EXISTS `user` (`id` INTEGER NOT NULL, `email` TEXT NOT NULL, `name` TEXT NOT NULL, `playerCount` INTEGER NOT NULL, `su_name` TEXT, `su_id` INTEGER, `roles` TEXT NOT NULL, `playerType` TEXT, PRIMARY KEY(`id`))");
        // Nine text columns, from Address1 to Alias, are optional. All the integer columns,
        // including updated, are NOT NULL, so the entity has to supply a value for each of them on
        // every insert.
        db.execSQL("CREATE TABLE IF NOT EXISTS `all_players` (`id` INTEGER NOT NULL, `UserID` INTEGER NOT NULL, `Surname` TEXT NOT NULL, `FirstName` TEXT NOT NULL, `Address1` TEXT, `Address2` TEXT, `Suburb` TEXT, `Postcode` TEXT, `Email` TEXT, `Mobile` TEXT, `bRetired` INTEGER NOT NULL, `bJunior` INTEGER NOT NULL, `bLifeMember` INTEGER NOT NULL, `bGradeSecretary` INTEGER NOT NULL, `bCommittee` INTEGER NOT NULL, `sBPay` TEXT, `TTVMemberNo` TEXT, `Alias` TEXT, `updated` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `handicaps` (`id` INTEGER NOT NULL, `PlayerID` INTEGER NOT NULL, `SectionID` INTEGER NOT NULL, `handicap` TEXT NOT NULL, `updated` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // The key column here is spelled ID, unlike the lower-case id used by most tables. The
        // same spelling has to appear in the validation map, because TableInfo compares column
        // names as strings. CalcSetsToGroupID is the only nullable column among the 28.
        db.execSQL("CREATE TABLE IF NOT EXISTS `sections` (`ID` INTEGER NOT NULL, `Year` INTEGER NOT NULL, `CompetitionID` INTEGER NOT NULL, `SeasonControlID` INTEGER NOT NULL, `GradeID` INTEGER NOT NULL, `GradeName` TEXT NOT NULL, `CompName` TEXT NOT NULL, `SeasonName` TEXT NOT NULL, `IsPublished` INTEGER NOT NULL, `IsActive` INTEGER NOT NULL, `UseTeams` INTEGER NOT NULL, `GameDescription` TEXT NOT NULL, `MaxNoOfTeamPlayers` INTEGER NOT NULL, `MaxPlayerRubbers` INTEGER NOT NULL, `MaxTeamRubbers` INTEGER NOT NULL, `MaxTotalTeamSinglesRubbers` INTEGER NOT NULL, `MaxTotalTeamDoublesRubbers` INTEGER NOT NULL, `MaxPointsPerGame` INTEGER NOT NULL, `MaxSetsPerGame` INTEGER NOT NULL, `NoOfDoublesGames` INTEGER NOT NULL, `EnterLosses` INTEGER NOT NULL, `HomePositions` TEXT NOT NULL, `AwayPositions` TEXT NOT NULL, `ScoreMethod` TEXT NOT NULL, `ScoreSheetOrder` TEXT NOT NULL, `CalcSetsToGroupID` INTEGER, `MinGameSets` INTEGER NOT NULL, `MinMatchRubbers` INTEGER NOT NULL, PRIMARY KEY(`ID`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `competitions` (`CID` INTEGER NOT NULL, `SCID` INTEGER NOT NULL, `Year` INTEGER NOT NULL, `CompName` TEXT NOT NULL, `SeasonName` TEXT NOT NULL, PRIMARY KEY(`CID`))");
        // Date is stored as TEXT, not as an integer, so ordering by it depends on the text format
        // the entity writes. Eight columns, from Holiday through EditedWhen, may be NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `fixture_head` (`id` INTEGER NOT NULL, `Year` INTEGER NOT NULL, `GradeName` TEXT NOT NULL, `CompName` TEXT NOT NULL, `GradeID` INTEGER NOT NULL, `CompetitionID` INTEGER NOT NULL, `Date` TEXT NOT NULL, `SectionID` INTEGER NOT NULL, `Week` INTEGER NOT NULL, `RoundNo` INTEGER NOT NULL, `Holiday` TEXT, `IsRoundComplete` INTEGER NOT NULL, `EmailStatus` TEXT, `FinalTypeID` INTEGER, `finals_description` TEXT, `Details` TEXT, `IsCancelled` INTEGER NOT NULL, `EditDetails` TEXT, `EditedBy` TEXT, `EditedWhen` TEXT, PRIMARY KEY(`id`))");
        // SectionId ends in a lower-case d here, while the other tables use SectionID. Schema,
        // validation map and entity have to agree on this exact spelling.
        db.execSQL("CREATE TABLE IF NOT EXISTS `fixture_details` (`id` INTEGER NOT NULL, `SectionId` INTEGER NOT NULL, `fixtureDate` TEXT NOT NULL, `FixtureHeadID` INTEGER NOT NULL, `Location` TEXT, `IsBye` INTEGER NOT NULL, `IsComplete` INTEGER NOT NULL, `HomeTeamID` INTEGER NOT NULL, `AwayTeamID` INTEGER NOT NULL, `HomeTeamName` TEXT NOT NULL, `AwayTeamName` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // The primary key is the TEXT column uniqueId rather than an integer. It is not a rowid
        // alias, so SQLite never generates it. Each row needs a distinct string, and a second
        // insert with the same uniqueId breaks the key constraint unless the DAO's conflict
        // strategy replaces or ignores the row.
        db.execSQL("CREATE TABLE IF NOT EXISTS `fixture_home_players` (`uniqueId` TEXT NOT NULL, `SectionID` INTEGER NOT NULL, `FixtureDetailID` INTEGER NOT NULL, `fixtureDate` TEXT NOT NULL, `PlayerID` INTEGER NOT NULL, `TeamName` TEXT NOT NULL, `PlayerName` TEXT NOT NULL, `Handicap` TEXT NOT NULL, PRIMARY KEY(`uniqueId`))");
        // Same eight columns and text key as fixture_home_players, but a separate table. A change
        // to one table's definition leaves the other table, and its validation block, unchanged.
        db.execSQL("CREATE TABLE IF NOT EXISTS `fixture_away_players` (`uniqueId` TEXT NOT NULL, `SectionID` INTEGER NOT NULL, `FixtureDetailID` INTEGER NOT NULL, `fixtureDate` TEXT NOT NULL, `PlayerID` INTEGER NOT NULL, `TeamName` TEXT NOT NULL, `PlayerName` TEXT NOT NULL, `Handicap` TEXT NOT NULL, PRIMARY KEY(`uniqueId`))");
        // Perc is REAL and is the only floating-point column on the ladders. TeamName is nullable
        // here, while team_ladder requires it.
        db.execSQL("CREATE TABLE IF NOT EXISTS `player_ladder` (`id` INTEGER NOT NULL, `PlayerID` INTEGER NOT NULL, `FullName` TEXT NOT NULL, `TeamName` TEXT, `SectionID` INTEGER NOT NULL, `Wins` INTEGER NOT NULL, `Losses` INTEGER NOT NULL, `Games` INTEGER NOT NULL, `Perc` REAL NOT NULL, `isUnpaid` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `team_ladder` (`id` INTEGER NOT NULL, `TeamID` INTEGER NOT NULL, `TeamName` TEXT NOT NULL, `SectionID` INTEGER NOT NULL, `Wins` INTEGER NOT NULL, `Losses` INTEGER NOT NULL, `Games` INTEGER NOT NULL, `Points` INTEGER NOT NULL, `Rubbers` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // email_sent is TEXT NOT NULL, so an empty value has to be written as a string rather than
        // NULL. ShortTitle, sBPAY_Code and BPayRef are the only optional columns.
        db.execSQL("CREATE TABLE IF NOT EXISTS `player_invoices` (`id` INTEGER NOT NULL, `Year` INTEGER NOT NULL, `PlayerID` INTEGER NOT NULL, `Competitions` TEXT NOT NULL, `InvoiceDetails` TEXT NOT NULL, `InvoiceDate` TEXT NOT NULL, `DueDate` TEXT NOT NULL, `bAdHoc` INTEGER NOT NULL, `email_sent` TEXT NOT NULL, `ShortTitle` TEXT, `sBPAY_Code` TEXT, `BPayRef` TEXT, `PlayerName` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Column names such as InvoiceDetilTypeID are used exactly as spelled. Renaming one in the
        // entity without a migration makes validation fail on existing installs.
        db.execSQL("CREATE TABLE IF NOT EXISTS `invoice_details` (`id` INTEGER NOT NULL, `InvoiceID` INTEGER NOT NULL, `InvoiceDetilTypeID` INTEGER NOT NULL, `IgnoreMe` INTEGER NOT NULL, `ExtraDetails` TEXT NOT NULL, `Amount` REAL NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `invoice_payments` (`id` INTEGER NOT NULL, `InvoiceID` INTEGER NOT NULL, `PaidDate` TEXT NOT NULL, `PaidAmount` REAL NOT NULL, `Type` TEXT NOT NULL, `BankUploadID` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // AUTOINCREMENT makes SQLite keep the highest id ever used in sqlite_sequence, so ids are
        // not reused after deletes. If rows 1 to 5 are deleted, the next insert still gets id 6.
        // Unlike the plain-key tables, the primary key is declared inline on the column.
        db.execSQL("CREATE TABLE IF NOT EXISTS `player_results` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `TeamResultID` INTEGER NOT NULL, `PlayerID` INTEGER NOT NULL, `Result` TEXT NOT NULL, `PositionName` TEXT, `IsFillin` INTEGER NOT NULL, `isFillInRequired` INTEGER NOT NULL, `updated` INTEGER NOT NULL)");
        // Unique on the pair (TeamResultID, PlayerID). Each player can appear once per team
        // result. Inserting TeamResultID 7 with PlayerID 12 a second time breaks the index, and
        // what happens next depends on the DAO's conflict handling.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_player_results_TeamResultID_PlayerID` ON `player_results` (`TeamResultID`, `PlayerID`)");
        // IsHomeTeam is the one integer flag here that may be NULL, so reading it needs a nullable
        // type. id is AUTOINCREMENT, the same as in player_results.
        db.execSQL("CREATE TABLE IF NOT EXISTS `team_results` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `FixtureDetailID` INTEGER NOT NULL, `TeamID` INTEGER NOT NULL, `Rubbers` INTEGER NOT NULL, `IsRoundComplete` INTEGER NOT NULL, `IsHomeTeam` INTEGER, `PositionsAllowed` TEXT, `updated` INTEGER NOT NULL)");
        // Allows at most one team_results row per team per fixture detail. The index name follows
        // the index_<table>_<columns> pattern and has to match the name expected in
        // onValidateSchema.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_team_results_FixtureDetailID_TeamID` ON `team_results` (`FixtureDetailID`, `TeamID`)");
        // HomePlayerResultID and AwayPlayerResultID are nullable, so a rubber row can exist before
        // either side's player result is linked. No foreign key is declared, so SQLite does not
        // check that the ids exist.
        db.execSQL("CREATE TABLE IF NOT EXISTS `finals_player_rubber` (`id` INTEGER NOT NULL, `Pos` INTEGER NOT NULL, `Desc` TEXT, `FixtureDetailID` INTEGER NOT NULL, `HomePlayerResultID` INTEGER, `AwayPlayerResultID` INTEGER, `HomeRubber` INTEGER NOT NULL, `AwayRubber` INTEGER NOT NULL, `HomeGames` INTEGER NOT NULL, `AwayGames` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // This index is not unique, so many rubbers can share one FixtureDetailID. It only speeds
        // up lookups and deletes filtered by that column.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_finals_player_rubber_FixtureDetailID` ON `finals_player_rubber` (`FixtureDetailID`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `finals_player_game` (`id` INTEGER NOT NULL, `ResultPlayerRubberID` INTEGER NOT NULL, `SetNumber` INTEGER NOT NULL, `HomeScore` INTEGER NOT NULL, `AwayScore` INTEGER NOT NULL, `HomeWin` INTEGER NOT NULL, `AwayWin` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Non-unique index on ResultPlayerRubberID, so the games of one rubber, for example sets 1
        // to 5, can be fetched without scanning the whole table.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_finals_player_game_ResultPlayerRubberID` ON `finals_player_game` (`ResultPlayerRubberID`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `finals_doubles` (`id` INTEGER NOT NULL, `Desc` TEXT, `FixtureDetailID` INTEGER NOT NULL, `HomeWin` INTEGER NOT NULL, `AwayWin` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Same non-unique FixtureDetailID index pattern as finals_player_rubber, applied to
        // finals_doubles.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_finals_doubles_FixtureDetailID` ON `finals_doubles` (`FixtureDetailID`)");
        // The metadata table is created last and holds a single row with the identity hash that
        // RoomOpenHelper compares on later opens.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id means repeated creation overwrites the same row
        // instead of adding another one. The hash literal has to equal the first hash string
        // passed to RoomOpenHelper.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'bda435339fb8743e6b7076add7ba8d2c')");
      }

      // Used when a migration path is missing and the builder allows destructive fallback.
      // Dropping a table also drops its indexes, so no separate DROP INDEX statements are needed.
      // room_master_table is left in place, and createAllTables overwrites its row afterwards.
      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `user`");
        db.execSQL("DROP TABLE IF EXISTS `all_players`");
        db.execSQL("DROP TABLE IF EXISTS `handicaps`");
        db.execSQL("DROP TABLE IF EXISTS `sections`");
        db.execSQL("DROP TABLE IF EXISTS `competitions`");
        db.execSQL("DROP TABLE IF EXISTS `fixture_head`");
        db.execSQL("DROP TABLE IF EXISTS `fixture_details`");
        db.execSQL("DROP TABLE IF EXISTS `fixture_home_players`");
        db.execSQL("DROP TABLE IF EXISTS `fixture_away_players`");
        db.execSQL("DROP TABLE IF EXISTS `player_ladder`");
        db.execSQL("DROP TABLE IF EXISTS `team_ladder`");
        db.execSQL("DROP TABLE IF EXISTS `player_invoices`");
        db.execSQL("DROP TABLE IF EXISTS `invoice_details`");
        db.execSQL("DROP TABLE IF EXISTS `invoice_payments`");
        db.execSQL("DROP TABLE IF EXISTS `player_results`");
        db.execSQL("DROP TABLE IF EXISTS `team_results`");
        db.execSQL("DROP TABLE IF EXISTS `finals_player_rubber`");
        db.execSQL("DROP TABLE IF EXISTS `finals_player_game`");
        db.execSQL("DROP TABLE IF EXISTS `finals_doubles`");
        // Callbacks registered on the builder are told about the destructive migration after every
        // table is gone. mCallbacks may be null when none were added, so the loop is skipped in
        // that case.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      // RoomOpenHelper calls this after createAllTables for a new file, so builder callbacks that
      // seed data already find every table present.
      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      // Runs on every open, after creation, migration and validation have succeeded.
      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // mDatabase has to be set before the tracker is started, because the base class runs later
        // queries and transactions through this connection.
        mDatabase = db;
        // Sets up change tracking on this connection, so later writes to the tables listed in
        // createInvalidationTracker can notify observers. Builder callbacks run after this step
        // and therefore already see the tracker in place.
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      // Runs before any migration step. It removes full-text-search content-sync triggers so a
      // migration can alter tables freely. This schema declares no such tables, since the
      // shadow-table map below is empty, so normally there is nothing to drop.
      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Left empty: no work is needed after migrations, because any triggers are not recreated
      // here and validation follows separately.
      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      // Checked after creation or migration. It returns a failed result with a readable diff at
      // the first table whose real shape differs from the expected one, and RoomOpenHelper then
      // refuses to open the database. Tables are checked in a fixed order, so later tables are not
      // inspected once one fails.
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        // Expected shape of user: 8 columns, id at primary-key position 1 (0 means not part of the
        // key), with su_name, su_id and playerType nullable. There are no foreign keys or indexes.
        // TableInfo.equals compares column names, type affinity, NOT NULL flags and key positions.
        // If an older file had roles nullable, this comparison fails.
        final HashMap<String, TableInfo.Column> _columnsUser = new HashMap<String, TableInfo.Column>(8);
        _columnsUser.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("email", new TableInfo.Column("email", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("playerCount", new TableInfo.Column("playerCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("su_name", new TableInfo.Column("su_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("su_id", new TableInfo.Column("su_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("roles", new TableInfo.Column("roles", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("playerType", new TableInfo.Column("playerType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUser = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUser = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUser = new TableInfo("user", _columnsUser, _foreignKeysUser, _indicesUser);
        final TableInfo _existingUser = TableInfo.read(db, "user");
        if (!_infoUser.equals(_existingUser)) {
          // The message names the table and its entity class and prints both descriptions, so a
          // log shows exactly which column or index differs.
          return new RoomOpenHelper.ValidationResult(false, "user(au.com.norrilia.dvtta.data.tables.User).\n"
                  + " Expected:\n" + _infoUser + "\n"
                  + " Found:\n" + _existingUser);
        }
        // Expected all_players: 19 columns keyed on id. The optional text fields are Address1,
        // Address2, Suburb, Postcode, Email, Mobile, sBPay, TTVMemberNo and Alias. The b-prefixed
        // integers and updated must be NOT NULL, exactly as they are created.
        final HashMap<String, TableInfo.Column> _columnsAllPlayers = new HashMap<String, TableInfo.Column>(19);
        _columnsAllPlayers.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAllPlayers.put("UserID", new TableInfo.Column("UserID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAllPlayers.put("Surname", new TableInfo.Column("Surname", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAllPlayers.put("FirstName", new TableInfo.Column("FirstName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAllPlayers.put("Address1", new TableInfo.Column("Address1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAllPlayers.put("Address2", new TableInfo.Column("Address2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAllPlayers.put("Suburb", new TableInfo.Column("Suburb", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAllPlayers.put("Postcode", new TableInfo.Column("Postcode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAllPlayers.put("Email", new TableInfo.Column("Email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAllPlayers.put("Mobile", new TableInfo.Column("Mobile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAllPlayers.put("bRetired", new TableInfo.Column("bRetired", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAllPlayers.put("bJunior", new TableInfo.Column("bJunior", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAllPlayers.put("bLifeMember", new TableInfo.Column("bLifeMember", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAllPlayers.put("bGradeSecretary", new TableInfo.Column("bGradeSecretary", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAllPlayers.put("bCommittee", new TableInfo.Column("bCommittee", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAllPlayers.put("sBPay", new TableInfo.Column("sBPay", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAllPlayers.put("TTVMemberNo", new TableInfo.Column("TTVMemberNo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAllPlayers.put("Alias", new TableInfo.Column("Alias", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAllPlayers.put("updated", new TableInfo.Column("updated", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAllPlayers = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAllPlayers = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAllPlayers = new TableInfo("all_players", _columnsAllPlayers, _foreignKeysAllPlayers, _indicesAllPlayers);
        final TableInfo _existingAllPlayers = TableInfo.read(db, "all_players");
        if (!_infoAllPlayers.equals(_existingAllPlayers)) {
          return new RoomOpenHelper.ValidationResult(false, "all_players(au.com.norrilia.dvtta.data.tables.AllPlayers).\n"
                  + " Expected:\n" + _infoAllPlayers + "\n"
                  + " Found:\n" + _existingAllPlayers);
        }
        // Expected handicaps: 5 columns, all NOT NULL. handicap has TEXT affinity, so a file where
        // that column had been created with INTEGER affinity fails even if the stored values look
        // the same.
        final HashMap<String, TableInfo.Column> _columnsHandicaps = new HashMap<String, TableInfo.Column>(5);
        _columnsHandicaps.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHandicaps.put("PlayerID", new TableInfo.Column("PlayerID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHandicaps.put("SectionID", new TableInfo.Column("SectionID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHandicaps.put("handicap", new TableInfo.Column("handicap", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHandicaps.put("updated", new TableInfo.Column("updated", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHandicaps = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHandicaps = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHandicaps = new TableInfo("handicaps", _columnsHandicaps, _foreignKeysHandicaps, _indicesHandicaps);
        final TableInfo _existingHandicaps = TableInfo.read(db, "handicaps");
        if (!_infoHandicaps.equals(_existingHandicaps)) {
          return new RoomOpenHelper.ValidationResult(false, "handicaps(au.com.norrilia.dvtta.data.tables.Handicap).\n"
                  + " Expected:\n" + _infoHandicaps + "\n"
                  + " Found:\n" + _existingHandicaps);
        }
        // Expected sections: 28 columns keyed on the upper-case ID. The map key, the Column name
        // and the CREATE statement all use that spelling. CalcSetsToGroupID is the only entry
        // whose notNull argument is false.
        final HashMap<String, TableInfo.Column> _columnsSections = new HashMap<String, TableInfo.Column>(28);
        _columnsSections.put("ID", new TableInfo.Column("ID", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSections.put("Year", new TableInfo.Column("Year", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSections.put("CompetitionID", new TableInfo.Column("CompetitionID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSections.put("SeasonControlID", new TableInfo.Column("SeasonControlID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSections.put("GradeID", new TableInfo.Column("GradeID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSections.put("GradeName", new TableInfo.Column("GradeName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSections.put("CompName", new TableInfo.Column("CompName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSections.put("SeasonName", new TableInfo.Column("SeasonName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSections.put("IsPublished", new TableInfo.Column("IsPublished", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSections.put("IsActive", new TableInfo.Column("IsActive", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSections.put("UseTeams", new TableInfo.Column("UseTeams", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSections.put("GameDescription", new TableInfo.Column("GameDescription", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSections.put("MaxNoOfTeamPlayers", new TableInfo.Column("MaxNoOfTeamPlayers", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSections.put("MaxPlayerRubbers", new TableInfo.Column("MaxPlayerRubbers", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSections.put("MaxTeamRubbers", new TableInfo.Column("MaxTeamRubbers", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSections.put("MaxTotalTeamSinglesRubbers", new TableInfo.Column("MaxTotalTeamSinglesRubbers", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSections.put("MaxTotalTeamDoublesRubbers", new TableInfo.Column("MaxTotalTeamDoublesRubbers", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSections.put("MaxPointsPerGame", new TableInfo.Column("MaxPointsPerGame", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSections.put("MaxSetsPerGame", new TableInfo.Column("MaxSetsPerGame", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSections.put("NoOfDoublesGames", new TableInfo.Column("NoOfDoublesGames", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSections.put("EnterLosses", new TableInfo.Column("EnterLosses", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSections.put("HomePositions", new TableInfo.Column("HomePositions", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSections.put("AwayPositions", new TableInfo.Column("AwayPositions", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSections.put("ScoreMethod", new TableInfo.Column("ScoreMethod", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSections.put("ScoreSheetOrder", new TableInfo.Column("ScoreSheetOrder", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSections.put("CalcSetsToGroupID", new TableInfo.Column("CalcSetsToGroupID", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSections.put("MinGameSets", new TableInfo.Column("MinGameSets", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSections.put("MinMatchRubbers", new TableInfo.Column("MinMatchRubbers", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSections = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSections = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSections = new TableInfo("sections", _columnsSections, _foreignKeysSections, _indicesSections);
        final TableInfo _existingSections = TableInfo.read(db, "sections");
        if (!_infoSections.equals(_existingSections)) {
          return new RoomOpenHelper.ValidationResult(false, "sections(au.com.norrilia.dvtta.data.tables.Section).\n"
                  + " Expected:\n" + _infoSections + "\n"
                  + " Found:\n" + _existingSections);
        }
        // Expected competitions: keyed on CID, with SCID, Year and both names all required. No
        // indexes are expected.
        final HashMap<String, TableInfo.Column> _columnsCompetitions = new HashMap<String, TableInfo.Column>(5);
        _columnsCompetitions.put("CID", new TableInfo.Column("CID", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompetitions.put("SCID", new TableInfo.Column("SCID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompetitions.put("Year", new TableInfo.Column("Year", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompetitions.put("CompName", new TableInfo.Column("CompName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompetitions.put("SeasonName", new TableInfo.Column("SeasonName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCompetitions = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCompetitions = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCompetitions = new TableInfo("competitions", _columnsCompetitions, _foreignKeysCompetitions, _indicesCompetitions);
        final TableInfo _existingCompetitions = TableInfo.read(db, "competitions");
        if (!_infoCompetitions.equals(_existingCompetitions)) {
          return new RoomOpenHelper.ValidationResult(false, "competitions(au.com.norrilia.dvtta.data.tables.Competition).\n"
                  + " Expected:\n" + _infoCompetitions + "\n"
                  + " Found:\n" + _existingCompetitions);
        }
        // Expected fixture_head: 20 columns. The eight optional ones run from Holiday to
        // EditedWhen, and Date is compared as TEXT.
        final HashMap<String, TableInfo.Column> _columnsFixtureHead = new HashMap<String, TableInfo.Column>(20);
        _columnsFixtureHead.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFixtureHead.put("Year", new TableInfo.Column("Year", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFixtureHead.put("GradeName", new TableInfo.Column("GradeName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFixtureHead.put("CompName", new TableInfo.Column("CompName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFixtureHead.put("GradeID", new TableInfo.Column("GradeID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFixtureHead.put("CompetitionID", new TableInfo.Column("CompetitionID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFixtureHead.put("Date", new TableInfo.Column("Date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFixtureHead.put("SectionID", new TableInfo.Column("SectionID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFixtureHead.put("Week", new TableInfo.Column("Week", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFixtureHead.put("RoundNo", new TableInfo.Column("RoundNo", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFixtureHead.put("Holiday", new TableInfo.Column("Holiday", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFixtureHead.put("IsRoundComplete", new TableInfo.Column("IsRoundComplete", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFixtureHead.put("EmailStatus", new TableInfo.Column("EmailStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFixtureHead.put("FinalTypeID", new TableInfo.Column("FinalTypeID", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFixtureHead.put("finals_description", new TableInfo.Column("finals_description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFixtureHead.put("Details", new TableInfo.Column("Details", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFixtureHead.put("IsCancelled", new TableInfo.Column("IsCancelled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFixtureHead.put("EditDetails", new TableInfo.Column("EditDetails", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFixtureHead.put("EditedBy", new TableInfo.Column("EditedBy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFixtureHead.put("EditedWhen", new TableInfo.Column("EditedWhen", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFixtureHead = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFixtureHead = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFixtureHead = new TableInfo("fixture_head", _columnsFixtureHead, _foreignKeysFixtureHead, _indicesFixtureHead);
        final TableInfo _existingFixtureHead = TableInfo.read(db, "fixture_head");
        if (!_infoFixtureHead.equals(_existingFixtureHead)) {
          return new RoomOpenHelper.ValidationResult(false, "fixture_head(au.com.norrilia.dvtta.data.tables.FixtureHead).\n"
                  + " Expected:\n" + _infoFixtureHead + "\n"
                  + " Found:\n" + _existingFixtureHead);
        }
        // Expected fixture_details: SectionId with a lower-case d, and Location as the only
        // nullable column. A mismatch in case between this key and the real column name makes the
        // comparison fail.
        final HashMap<String, TableInfo.Column> _columnsFixtureDetails = new HashMap<String, TableInfo.Column>(11);
        _columnsFixtureDetails.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFixtureDetails.put("SectionId", new TableInfo.Column("SectionId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFixtureDetails.put("fixtureDate", new TableInfo.Column("fixtureDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFixtureDetails.put("FixtureHeadID", new TableInfo.Column("FixtureHeadID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFixtureDetails.put("Location", new TableInfo.Column("Location", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFixtureDetails.put("IsBye", new TableInfo.Column("IsBye", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFixtureDetails.put("IsComplete", new TableInfo.Column("IsComplete", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFixtureDetails.put("HomeTeamID", new TableInfo.Column("HomeTeamID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFixtureDetails.put("AwayTeamID", new TableInfo.Column("AwayTeamID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFixtureDetails.put("HomeTeamName", new TableInfo.Column("HomeTeamName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFixtureDetails.put("AwayTeamName", new TableInfo.Column("AwayTeamName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFixtureDetails = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFixtureDetails = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFixtureDetails = new TableInfo("fixture_details", _columnsFixtureDetails, _foreignKeysFixtureDetails, _indicesFixtureDetails);
        final TableInfo _existingFixtureDetails = TableInfo.read(db, "fixture_details");
        if (!_infoFixtureDetails.equals(_existingFixtureDetails)) {
          return new RoomOpenHelper.ValidationResult(false, "fixture_details(au.com.norrilia.dvtta.data.tables.FixtureDetail).\n"
                  + " Expected:\n" + _infoFixtureDetails + "\n"
                  + " Found:\n" + _existingFixtureDetails);
        }
        // Expected fixture_home_players: uniqueId is a TEXT primary key at position 1, and every
        // column is NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsFixtureHomePlayers = new HashMap<String, TableInfo.Column>(8);
        _columnsFixtureHomePlayers.put("uniqueId", new TableInfo.Column("uniqueId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFixtureHomePlayers.put("SectionID", new TableInfo.Column("SectionID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFixtureHomePlayers.put("FixtureDetailID", new TableInfo.Column("FixtureDetailID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFixtureHomePlayers.put("fixtureDate", new TableInfo.Column("fixtureDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFixtureHomePlayers.put("PlayerID", new TableInfo.Column("PlayerID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFixtureHomePlayers.put("TeamName", new TableInfo.Column("TeamName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFixtureHomePlayers.put("PlayerName", new TableInfo.Column("PlayerName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFixtureHomePlayers.put("Handicap", new TableInfo.Column("Handicap", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFixtureHomePlayers = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFixtureHomePlayers = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFixtureHomePlayers = new TableInfo("fixture_home_players", _columnsFixtureHomePlayers, _foreignKeysFixtureHomePlayers, _indicesFixtureHomePlayers);
        final TableInfo _existingFixtureHomePlayers = TableInfo.read(db, "fixture_home_players");
        if (!_infoFixtureHomePlayers.equals(_existingFixtureHomePlayers)) {
          return new RoomOpenHelper.ValidationResult(false, "fixture_home_players(au.com.norrilia.dvtta.data.tables.FixtureHomePlayer).\n"
                  + " Expected:\n" + _infoFixtureHomePlayers + "\n"
                  + " Found:\n" + _existingFixtureHomePlayers);
        }
        // Expected fixture_away_players mirrors the home table column for column, but is built and
        // compared on its own.
        final HashMap<String, TableInfo.Column> _columnsFixtureAwayPlayers = new HashMap<String, TableInfo.Column>(8);
        _columnsFixtureAwayPlayers.put("uniqueId", new TableInfo.Column("uniqueId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFixtureAwayPlayers.put("SectionID", new TableInfo.Column("SectionID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFixtureAwayPlayers.put("FixtureDetailID", new TableInfo.Column("FixtureDetailID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFixtureAwayPlayers.put("fixtureDate", new TableInfo.Column("fixtureDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFixtureAwayPlayers.put("PlayerID", new TableInfo.Column("PlayerID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFixtureAwayPlayers.put("TeamName", new TableInfo.Column("TeamName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFixtureAwayPlayers.put("PlayerName", new TableInfo.Column("PlayerName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFixtureAwayPlayers.put("Handicap", new TableInfo.Column("Handicap", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFixtureAwayPlayers = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFixtureAwayPlayers = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFixtureAwayPlayers = new TableInfo("fixture_away_players", _columnsFixtureAwayPlayers, _foreignKeysFixtureAwayPlayers, _indicesFixtureAwayPlayers);
        final TableInfo _existingFixtureAwayPlayers = TableInfo.read(db, "fixture_away_players");
        if (!_infoFixtureAwayPlayers.equals(_existingFixtureAwayPlayers)) {
          return new RoomOpenHelper.ValidationResult(false, "fixture_away_players(au.com.norrilia.dvtta.data.tables.FixtureAwayPlayer).\n"
                  + " Expected:\n" + _infoFixtureAwayPlayers + "\n"
                  + " Found:\n" + _existingFixtureAwayPlayers);
        }
        // Expected player_ladder: Perc with REAL affinity and TeamName nullable. The other eight
        // columns are required.
        final HashMap<String, TableInfo.Column> _columnsPlayerLadder = new HashMap<String, TableInfo.Column>(10);
        _columnsPlayerLadder.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayerLadder.put("PlayerID", new TableInfo.Column("PlayerID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayerLadder.put("FullName", new TableInfo.Column("FullName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayerLadder.put("TeamName", new TableInfo.Column("TeamName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayerLadder.put("SectionID", new TableInfo.Column("SectionID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayerLadder.put("Wins", new TableInfo.Column("Wins", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayerLadder.put("Losses", new TableInfo.Column("Losses", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayerLadder.put("Games", new TableInfo.Column("Games", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayerLadder.put("Perc", new TableInfo.Column("Perc", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayerLadder.put("isUnpaid", new TableInfo.Column("isUnpaid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPlayerLadder = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPlayerLadder = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPlayerLadder = new TableInfo("player_ladder", _columnsPlayerLadder, _foreignKeysPlayerLadder, _indicesPlayerLadder);
        final TableInfo _existingPlayerLadder = TableInfo.read(db, "player_ladder");
        if (!_infoPlayerLadder.equals(_existingPlayerLadder)) {
          return new RoomOpenHelper.ValidationResult(false, "player_ladder(au.com.norrilia.dvtta.data.tables.PlayerLadder).\n"
                  + " Expected:\n" + _infoPlayerLadder + "\n"
                  + " Found:\n" + _existingPlayerLadder);
        }
        // Expected team_ladder: nine columns, all required, with TeamName NOT NULL here, unlike in
        // player_ladder.
        final HashMap<String, TableInfo.Column> _columnsTeamLadder = new HashMap<String, TableInfo.Column>(9);
        _columnsTeamLadder.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamLadder.put("TeamID", new TableInfo.Column("TeamID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamLadder.put("TeamName", new TableInfo.Column("TeamName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamLadder.put("SectionID", new TableInfo.Column("SectionID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamLadder.put("Wins", new TableInfo.Column("Wins", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamLadder.put("Losses", new TableInfo.Column("Losses", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamLadder.put("Games", new TableInfo.Column("Games", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamLadder.put("Points", new TableInfo.Column("Points", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamLadder.put("Rubbers", new TableInfo.Column("Rubbers", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTeamLadder = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTeamLadder = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTeamLadder = new TableInfo("team_ladder", _columnsTeamLadder, _foreignKeysTeamLadder, _indicesTeamLadder);
        final TableInfo _existingTeamLadder = TableInfo.read(db, "team_ladder");
        if (!_infoTeamLadder.equals(_existingTeamLadder)) {
          return new RoomOpenHelper.ValidationResult(false, "team_ladder(au.com.norrilia.dvtta.data.tables.TeamLadder).\n"
                  + " Expected:\n" + _infoTeamLadder + "\n"
                  + " Found:\n" + _existingTeamLadder);
        }
        // Expected player_invoices: 13 columns. The failure message names the Invoice entity class
        // for this table. ShortTitle, sBPAY_Code and BPayRef are the nullable ones.
        final HashMap<String, TableInfo.Column> _columnsPlayerInvoices = new HashMap<String, TableInfo.Column>(13);
        _columnsPlayerInvoices.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayerInvoices.put("Year", new TableInfo.Column("Year", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayerInvoices.put("PlayerID", new TableInfo.Column("PlayerID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayerInvoices.put("Competitions", new TableInfo.Column("Competitions", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayerInvoices.put("InvoiceDetails", new TableInfo.Column("InvoiceDetails", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayerInvoices.put("InvoiceDate", new TableInfo.Column("InvoiceDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayerInvoices.put("DueDate", new TableInfo.Column("DueDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayerInvoices.put("bAdHoc", new TableInfo.Column("bAdHoc", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayerInvoices.put("email_sent", new TableInfo.Column("email_sent", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayerInvoices.put("ShortTitle", new TableInfo.Column("ShortTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayerInvoices.put("sBPAY_Code", new TableInfo.Column("sBPAY_Code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayerInvoices.put("BPayRef", new TableInfo.Column("BPayRef", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayerInvoices.put("PlayerName", new TableInfo.Column("PlayerName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPlayerInvoices = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPlayerInvoices = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPlayerInvoices = new TableInfo("player_invoices", _columnsPlayerInvoices, _foreignKeysPlayerInvoices, _indicesPlayerInvoices);
        final TableInfo _existingPlayerInvoices = TableInfo.read(db, "player_invoices");
        if (!_infoPlayerInvoices.equals(_existingPlayerInvoices)) {
          return new RoomOpenHelper.ValidationResult(false, "player_invoices(au.com.norrilia.dvtta.data.tables.Invoice).\n"
                  + " Expected:\n" + _infoPlayerInvoices + "\n"
                  + " Found:\n" + _existingPlayerInvoices);
        }
        // Expected invoice_details: six required columns with Amount as REAL. Column names are
        // compared exactly as spelled.
        final HashMap<String, TableInfo.Column> _columnsInvoiceDetails = new HashMap<String, TableInfo.Column>(6);
        _columnsInvoiceDetails.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvoiceDetails.put("InvoiceID", new TableInfo.Column("InvoiceID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvoiceDetails.put("InvoiceDetilTypeID", new TableInfo.Column("InvoiceDetilTypeID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvoiceDetails.put("IgnoreMe", new TableInfo.Column("IgnoreMe", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvoiceDetails.put("ExtraDetails", new TableInfo.Column("ExtraDetails", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvoiceDetails.put("Amount", new TableInfo.Column("Amount", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysInvoiceDetails = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesInvoiceDetails = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoInvoiceDetails = new TableInfo("invoice_details", _columnsInvoiceDetails, _foreignKeysInvoiceDetails, _indicesInvoiceDetails);
        final TableInfo _existingInvoiceDetails = TableInfo.read(db, "invoice_details");
        if (!_infoInvoiceDetails.equals(_existingInvoiceDetails)) {
          return new RoomOpenHelper.ValidationResult(false, "invoice_details(au.com.norrilia.dvtta.data.tables.InvoiceDetail).\n"
                  + " Expected:\n" + _infoInvoiceDetails + "\n"
                  + " Found:\n" + _existingInvoiceDetails);
        }
        // Expected invoice_payments: every column required, with PaidAmount as REAL and both
        // PaidDate and Type as TEXT.
        final HashMap<String, TableInfo.Column> _columnsInvoicePayments = new HashMap<String, TableInfo.Column>(6);
        _columnsInvoicePayments.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvoicePayments.put("InvoiceID", new TableInfo.Column("InvoiceID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvoicePayments.put("PaidDate", new TableInfo.Column("PaidDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvoicePayments.put("PaidAmount", new TableInfo.Column("PaidAmount", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvoicePayments.put("Type", new TableInfo.Column("Type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvoicePayments.put("BankUploadID", new TableInfo.Column("BankUploadID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysInvoicePayments = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesInvoicePayments = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoInvoicePayments = new TableInfo("invoice_payments", _columnsInvoicePayments, _foreignKeysInvoicePayments, _indicesInvoicePayments);
        final TableInfo _existingInvoicePayments = TableInfo.read(db, "invoice_payments");
        if (!_infoInvoicePayments.equals(_existingInvoicePayments)) {
          return new RoomOpenHelper.ValidationResult(false, "invoice_payments(au.com.norrilia.dvtta.data.tables.InvoicePayment).\n"
                  + " Expected:\n" + _infoInvoicePayments + "\n"
                  + " Found:\n" + _existingInvoicePayments);
        }
        // Expected player_results: eight columns, with PositionName the only optional one. The
        // AUTOINCREMENT keyword is not part of this comparison. The primary key position and the
        // index below are.
        final HashMap<String, TableInfo.Column> _columnsPlayerResults = new HashMap<String, TableInfo.Column>(8);
        _columnsPlayerResults.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayerResults.put("TeamResultID", new TableInfo.Column("TeamResultID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayerResults.put("PlayerID", new TableInfo.Column("PlayerID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayerResults.put("Result", new TableInfo.Column("Result", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayerResults.put("PositionName", new TableInfo.Column("PositionName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayerResults.put("IsFillin", new TableInfo.Column("IsFillin", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayerResults.put("isFillInRequired", new TableInfo.Column("isFillInRequired", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayerResults.put("updated", new TableInfo.Column("updated", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPlayerResults = new HashSet<TableInfo.ForeignKey>(0);
        // The expected set holds one index, and it must match by name, uniqueness, column list and
        // sort order. Dropping the index or making it non-unique in a migration fails validation.
        final HashSet<TableInfo.Index> _indicesPlayerResults = new HashSet<TableInfo.Index>(1);
        // The column order (TeamResultID, then PlayerID) is part of the comparison, so an index on
        // the same two columns in the other order would not match.
        _indicesPlayerResults.add(new TableInfo.Index("index_player_results_TeamResultID_PlayerID", true, Arrays.asList("TeamResultID", "PlayerID"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoPlayerResults = new TableInfo("player_results", _columnsPlayerResults, _foreignKeysPlayerResults, _indicesPlayerResults);
        final TableInfo _existingPlayerResults = TableInfo.read(db, "player_results");
        if (!_infoPlayerResults.equals(_existingPlayerResults)) {
          return new RoomOpenHelper.ValidationResult(false, "player_results(au.com.norrilia.dvtta.data.tables.PlayerResults).\n"
                  + " Expected:\n" + _infoPlayerResults + "\n"
                  + " Found:\n" + _existingPlayerResults);
        }
        // Expected team_results: IsHomeTeam and PositionsAllowed nullable, plus the unique
        // (FixtureDetailID, TeamID) index added below.
        final HashMap<String, TableInfo.Column> _columnsTeamResults = new HashMap<String, TableInfo.Column>(8);
        _columnsTeamResults.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamResults.put("FixtureDetailID", new TableInfo.Column("FixtureDetailID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamResults.put("TeamID", new TableInfo.Column("TeamID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamResults.put("Rubbers", new TableInfo.Column("Rubbers", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamResults.put("IsRoundComplete", new TableInfo.Column("IsRoundComplete", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamResults.put("IsHomeTeam", new TableInfo.Column("IsHomeTeam", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamResults.put("PositionsAllowed", new TableInfo.Column("PositionsAllowed", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamResults.put("updated", new TableInfo.Column("updated", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTeamResults = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTeamResults = new HashSet<TableInfo.Index>(1);
        // Unique index in FixtureDetailID-then-TeamID order. The sort orders list has one entry
        // per column.
        _indicesTeamResults.add(new TableInfo.Index("index_team_results_FixtureDetailID_TeamID", true, Arrays.asList("FixtureDetailID", "TeamID"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoTeamResults = new TableInfo("team_results", _columnsTeamResults, _foreignKeysTeamResults, _indicesTeamResults);
        final TableInfo _existingTeamResults = TableInfo.read(db, "team_results");
        if (!_infoTeamResults.equals(_existingTeamResults)) {
          return new RoomOpenHelper.ValidationResult(false, "team_results(au.com.norrilia.dvtta.data.tables.TeamResults).\n"
                  + " Expected:\n" + _infoTeamResults + "\n"
                  + " Found:\n" + _existingTeamResults);
        }
        // Expected finals_player_rubber: Desc and the two player-result ids nullable. The
        // remaining counts and position are required.
        final HashMap<String, TableInfo.Column> _columnsFinalsPlayerRubber = new HashMap<String, TableInfo.Column>(10);
        _columnsFinalsPlayerRubber.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFinalsPlayerRubber.put("Pos", new TableInfo.Column("Pos", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFinalsPlayerRubber.put("Desc", new TableInfo.Column("Desc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFinalsPlayerRubber.put("FixtureDetailID", new TableInfo.Column("FixtureDetailID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFinalsPlayerRubber.put("HomePlayerResultID", new TableInfo.Column("HomePlayerResultID", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFinalsPlayerRubber.put("AwayPlayerResultID", new TableInfo.Column("AwayPlayerResultID", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFinalsPlayerRubber.put("HomeRubber", new TableInfo.Column("HomeRubber", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFinalsPlayerRubber.put("AwayRubber", new TableInfo.Column("AwayRubber", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFinalsPlayerRubber.put("HomeGames", new TableInfo.Column("HomeGames", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFinalsPlayerRubber.put("AwayGames", new TableInfo.Column("AwayGames", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFinalsPlayerRubber = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFinalsPlayerRubber = new HashSet<TableInfo.Index>(1);
        // The second argument is false, so a unique index with the same name and columns would
        // fail this check.
        _indicesFinalsPlayerRubber.add(new TableInfo.Index("index_finals_player_rubber_FixtureDetailID", false, Arrays.asList("FixtureDetailID"), Arrays.asList("ASC")));
        final TableInfo _infoFinalsPlayerRubber = new TableInfo("finals_player_rubber", _columnsFinalsPlayerRubber, _foreignKeysFinalsPlayerRubber, _indicesFinalsPlayerRubber);
        final TableInfo _existingFinalsPlayerRubber = TableInfo.read(db, "finals_player_rubber");
        if (!_infoFinalsPlayerRubber.equals(_existingFinalsPlayerRubber)) {
          return new RoomOpenHelper.ValidationResult(false, "finals_player_rubber(au.com.norrilia.dvtta.data.tables.FinalsPlayerRubber).\n"
                  + " Expected:\n" + _infoFinalsPlayerRubber + "\n"
                  + " Found:\n" + _existingFinalsPlayerRubber);
        }
        // Expected finals_player_game: seven required integer columns and a non-unique index on
        // ResultPlayerRubberID.
        final HashMap<String, TableInfo.Column> _columnsFinalsPlayerGame = new HashMap<String, TableInfo.Column>(7);
        _columnsFinalsPlayerGame.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFinalsPlayerGame.put("ResultPlayerRubberID", new TableInfo.Column("ResultPlayerRubberID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFinalsPlayerGame.put("SetNumber", new TableInfo.Column("SetNumber", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFinalsPlayerGame.put("HomeScore", new TableInfo.Column("HomeScore", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFinalsPlayerGame.put("AwayScore", new TableInfo.Column("AwayScore", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFinalsPlayerGame.put("HomeWin", new TableInfo.Column("HomeWin", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFinalsPlayerGame.put("AwayWin", new TableInfo.Column("AwayWin", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFinalsPlayerGame = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFinalsPlayerGame = new HashSet<TableInfo.Index>(1);
        _indicesFinalsPlayerGame.add(new TableInfo.Index("index_finals_player_game_ResultPlayerRubberID", false, Arrays.asList("ResultPlayerRubberID"), Arrays.asList("ASC")));
        final TableInfo _infoFinalsPlayerGame = new TableInfo("finals_player_game", _columnsFinalsPlayerGame, _foreignKeysFinalsPlayerGame, _indicesFinalsPlayerGame);
        final TableInfo _existingFinalsPlayerGame = TableInfo.read(db, "finals_player_game");
        if (!_infoFinalsPlayerGame.equals(_existingFinalsPlayerGame)) {
          return new RoomOpenHelper.ValidationResult(false, "finals_player_game(au.com.norrilia.dvtta.data.tables.FinalsPlayerGame).\n"
                  + " Expected:\n" + _infoFinalsPlayerGame + "\n"
                  + " Found:\n" + _existingFinalsPlayerGame);
        }
        // Expected finals_doubles: Desc is the only nullable column, and the table carries a
        // non-unique FixtureDetailID index.
        final HashMap<String, TableInfo.Column> _columnsFinalsDoubles = new HashMap<String, TableInfo.Column>(5);
        _columnsFinalsDoubles.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFinalsDoubles.put("Desc", new TableInfo.Column("Desc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFinalsDoubles.put("FixtureDetailID", new TableInfo.Column("FixtureDetailID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFinalsDoubles.put("HomeWin", new TableInfo.Column("HomeWin", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFinalsDoubles.put("AwayWin", new TableInfo.Column("AwayWin", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFinalsDoubles = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFinalsDoubles = new HashSet<TableInfo.Index>(1);
        _indicesFinalsDoubles.add(new TableInfo.Index("index_finals_doubles_FixtureDetailID", false, Arrays.asList("FixtureDetailID"), Arrays.asList("ASC")));
        final TableInfo _infoFinalsDoubles = new TableInfo("finals_doubles", _columnsFinalsDoubles, _foreignKeysFinalsDoubles, _indicesFinalsDoubles);
        final TableInfo _existingFinalsDoubles = TableInfo.read(db, "finals_doubles");
        if (!_infoFinalsDoubles.equals(_existingFinalsDoubles)) {
          return new RoomOpenHelper.ValidationResult(false, "finals_doubles(au.com.norrilia.dvtta.data.tables.FinalsDoubles).\n"
                  + " Expected:\n" + _infoFinalsDoubles + "\n"
                  + " Found:\n" + _existingFinalsDoubles);
        }
        // Reached only when all 19 tables matched. A true result with a null message lets the open
        // continue to onOpen.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "bda435339fb8743e6b7076add7ba8d2c", "3df65f025271aee86b1899e2d1ac262d");
    // The file name comes from the builder configuration. With the framework's default factory, a
    // null name gives an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openCallback)
        .build();
    // The concrete helper comes from whichever factory the configuration carries, so this class
    // does not pick the SQLite implementation itself.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // The tracker is built once by the base class. Only tables named here can raise change
  // notifications, so a table added to createAllTables but left out of this list would not refresh
  // observers.
  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty: no full-text-search shadow tables and no views need mapping back to
    // base tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "user","all_players","handicaps","sections","competitions","fixture_head","fixture_details","fixture_home_players","fixture_away_players","player_ladder","team_ladder","player_invoices","invoice_details","invoice_payments","player_results","team_results","finals_player_rubber","finals_player_game","finals_doubles");
  }

  // Removes every row but keeps the tables, indexes and room_master_table, so the schema still
  // passes validation afterwards.
  @Override
  public void clearAllTables() {
    // The base class throws if this is called on the main thread, because the deletes and the
    // VACUUM below block.
    super.assertNotMainThread();
    // Opens the database through the helper if it is not open yet.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // The deletes run inside one transaction, so either every table is emptied or, if one
    // statement throws, none of them are.
    try {
      super.beginTransaction();
      // No foreign keys are declared on any table, so the order of these deletes does not matter
      // for constraints. DELETE does not reset sqlite_sequence, so player_results and team_results
      // continue from their previous highest ids.
      _db.execSQL("DELETE FROM `user`");
      _db.execSQL("DELETE FROM `all_players`");
      _db.execSQL("DELETE FROM `handicaps`");
      _db.execSQL("DELETE FROM `sections`");
      _db.execSQL("DELETE FROM `competitions`");
      _db.execSQL("DELETE FROM `fixture_head`");
      _db.execSQL("DELETE FROM `fixture_details`");
      _db.execSQL("DELETE FROM `fixture_home_players`");
      _db.execSQL("DELETE FROM `fixture_away_players`");
      _db.execSQL("DELETE FROM `player_ladder`");
      _db.execSQL("DELETE FROM `team_ladder`");
      _db.execSQL("DELETE FROM `player_invoices`");
      _db.execSQL("DELETE FROM `invoice_details`");
      _db.execSQL("DELETE FROM `invoice_payments`");
      _db.execSQL("DELETE FROM `player_results`");
      _db.execSQL("DELETE FROM `team_results`");
      _db.execSQL("DELETE FROM `finals_player_rubber`");
      _db.execSQL("DELETE FROM `finals_player_game`");
      _db.execSQL("DELETE FROM `finals_doubles`");
      // Marks the transaction as successful. If any delete above threw, this line is skipped and
      // endTransaction rolls back.
      super.setTransactionSuccessful();
    } finally {
      // Runs even after a failure. It commits or rolls back depending on whether
      // setTransactionSuccessful was reached.
      super.endTransaction();
      // Forces a full write-ahead-log checkpoint so the deletes reach the main file. The cursor is
      // closed at once because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when the caller had already
      // opened an outer one. In that case the file keeps its size until a later vacuum.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO interface to the converter classes its implementation reports. The base class
  // uses these lists to match converters passed to the builder.
  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Holds 19 entries, one per DAO, keyed by interface rather than by implementation class.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(UserDao.class, UserDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AllPlayersDao.class, AllPlayersDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SectionDao.class, SectionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CompetitionDao.class, CompetitionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FixtureHeadDao.class, FixtureHeadDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FixtureDetailDao.class, FixtureDetailDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FixtureHomePlayerDao.class, FixtureHomePlayerDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FixtureAwayPlayerDao.class, FixtureAwayPlayerDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PlayerLadderDao.class, PlayerLadderDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TeamLadderDao.class, TeamLadderDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(InvoiceDao.class, InvoiceDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(InvoiceDetailDao.class, InvoiceDetailDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(InvoicePaymentDao.class, InvoicePaymentDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(HandicapDao.class, HandicapDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PlayerResultsDao.class, PlayerResultsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TeamResultsDao.class, TeamResultsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FinalsPlayerRubberDao.class, FinalsPlayerRubberDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FinalsPlayerGameDao.class, FinalsPlayerGameDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FinalsDoublesDao.class, FinalsDoublesDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Returns an empty set: this database declares no auto-migration specs, so the base class has
  // none to instantiate or match.
  @NonNull
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // Returns an empty list: upgrades rely on migrations added to the builder or, failing those, on
  // destructive fallback through dropAllTables.
  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  // Lazily creates the UserDao implementation and returns the same instance on every later call.
  @Override
  public UserDao userDao() {
    // Fast path without locking, used once the field is set. This is why the field is volatile.
    if (_userDao != null) {
      return _userDao;
    } else {
      // Locks on the database object itself. Every DAO getter uses the same monitor, so two
      // threads creating different DAOs at once briefly wait for each other.
      synchronized(this) {
        // Checked again inside the lock, because another thread may have created the DAO between
        // the first check and acquiring the monitor. Without this check, two instances could be
        // built.
        if(_userDao == null) {
          // The implementation receives this database so its queries run through the same helper
          // and invalidation tracker.
          _userDao = new UserDao_Impl(this);
        }
        // Returns from inside the lock, so the caller gets the instance this thread either built
        // or found already set.
        return _userDao;
      }
    }
  }

  // Same double-checked pattern as userDao. AllPlayersDao_Impl is built at most once and then
  // shared by all callers.
  @Override
  public AllPlayersDao allPlayersDao() {
    if (_allPlayersDao != null) {
      return _allPlayersDao;
    } else {
      synchronized(this) {
        if(_allPlayersDao == null) {
          _allPlayersDao = new AllPlayersDao_Impl(this);
        }
        return _allPlayersDao;
      }
    }
  }

  // Returns the shared SectionDao_Impl, creating it on the first call under the database lock.
  @Override
  public SectionDao sectionDao() {
    if (_sectionDao != null) {
      return _sectionDao;
    } else {
      synchronized(this) {
        if(_sectionDao == null) {
          _sectionDao = new SectionDao_Impl(this);
        }
        return _sectionDao;
      }
    }
  }

  // Returns the shared CompetitionDao_Impl. A null field is the only signal that it has not been
  // created yet.
  @Override
  public CompetitionDao competitionDao() {
    if (_competitionDao != null) {
      return _competitionDao;
    } else {
      synchronized(this) {
        if(_competitionDao == null) {
          _competitionDao = new CompetitionDao_Impl(this);
        }
        return _competitionDao;
      }
    }
  }

  // Lazily builds FixtureHeadDao_Impl. Concurrent first calls end up with the same object because
  // of the recheck inside the lock.
  @Override
  public FixtureHeadDao fixtureHeadDao() {
    if (_fixtureHeadDao != null) {
      return _fixtureHeadDao;
    } else {
      synchronized(this) {
        if(_fixtureHeadDao == null) {
          _fixtureHeadDao = new FixtureHeadDao_Impl(this);
        }
        return _fixtureHeadDao;
      }
    }
  }

  // Returns the cached FixtureDetailDao_Impl, constructing it once with this database on first
  // use.
  @Override
  public FixtureDetailDao fixtureDetailDao() {
    if (_fixtureDetailDao != null) {
      return _fixtureDetailDao;
    } else {
      synchronized(this) {
        if(_fixtureDetailDao == null) {
          _fixtureDetailDao = new FixtureDetailDao_Impl(this);
        }
        return _fixtureDetailDao;
      }
    }
  }

  // Returns the shared FixtureHomePlayerDao_Impl. The away-player DAO below is created and cached
  // independently.
  @Override
  public FixtureHomePlayerDao fixtureHomePlayerDao() {
    if (_fixtureHomePlayerDao != null) {
      return _fixtureHomePlayerDao;
    } else {
      synchronized(this) {
        if(_fixtureHomePlayerDao == null) {
          _fixtureHomePlayerDao = new FixtureHomePlayerDao_Impl(this);
        }
        return _fixtureHomePlayerDao;
      }
    }
  }

  // Returns the shared FixtureAwayPlayerDao_Impl, built once on first request.
  @Override
  public FixtureAwayPlayerDao fixtureAwayPlayerDao() {
    if (_fixtureAwayPlayerDao != null) {
      return _fixtureAwayPlayerDao;
    } else {
      synchronized(this) {
        if(_fixtureAwayPlayerDao == null) {
          _fixtureAwayPlayerDao = new FixtureAwayPlayerDao_Impl(this);
        }
        return _fixtureAwayPlayerDao;
      }
    }
  }

  // Lazily creates PlayerLadderDao_Impl and keeps it for the lifetime of this database object.
  @Override
  public PlayerLadderDao playerLadderDao() {
    if (_playerLadderDao != null) {
      return _playerLadderDao;
    } else {
      synchronized(this) {
        if(_playerLadderDao == null) {
          _playerLadderDao = new PlayerLadderDao_Impl(this);
        }
        return _playerLadderDao;
      }
    }
  }

  // Returns the cached TeamLadderDao_Impl, creating it on first access.
  @Override
  public TeamLadderDao teamLadderDao() {
    if (_teamLadderDao != null) {
      return _teamLadderDao;
    } else {
      synchronized(this) {
        if(_teamLadderDao == null) {
          _teamLadderDao = new TeamLadderDao_Impl(this);
        }
        return _teamLadderDao;
      }
    }
  }

  // The getter is named playerInvoiceDao, while the field and type are _invoiceDao and InvoiceDao.
  // Callers reach this DAO through the getter name.
  @Override
  public InvoiceDao playerInvoiceDao() {
    if (_invoiceDao != null) {
      return _invoiceDao;
    } else {
      synchronized(this) {
        if(_invoiceDao == null) {
          _invoiceDao = new InvoiceDao_Impl(this);
        }
        return _invoiceDao;
      }
    }
  }

  // Returns the shared InvoiceDetailDao_Impl, constructed once under the database lock.
  @Override
  public InvoiceDetailDao invoiceDetailDao() {
    if (_invoiceDetailDao != null) {
      return _invoiceDetailDao;
    } else {
      synchronized(this) {
        if(_invoiceDetailDao == null) {
          _invoiceDetailDao = new InvoiceDetailDao_Impl(this);
        }
        return _invoiceDetailDao;
      }
    }
  }

  // Returns the shared InvoicePaymentDao_Impl using the same lazy, locked creation.
  @Override
  public InvoicePaymentDao invoicePaymentDao() {
    if (_invoicePaymentDao != null) {
      return _invoicePaymentDao;
    } else {
      synchronized(this) {
        if(_invoicePaymentDao == null) {
          _invoicePaymentDao = new InvoicePaymentDao_Impl(this);
        }
        return _invoicePaymentDao;
      }
    }
  }

  // Lazily builds HandicapDao_Impl and caches it in _handicapDao.
  @Override
  public HandicapDao handicapDao() {
    if (_handicapDao != null) {
      return _handicapDao;
    } else {
      synchronized(this) {
        if(_handicapDao == null) {
          _handicapDao = new HandicapDao_Impl(this);
        }
        return _handicapDao;
      }
    }
  }

  // Returns the shared PlayerResultsDao_Impl, created the first time any thread asks for it.
  @Override
  public PlayerResultsDao playerResultsDao() {
    if (_playerResultsDao != null) {
      return _playerResultsDao;
    } else {
      synchronized(this) {
        if(_playerResultsDao == null) {
          _playerResultsDao = new PlayerResultsDao_Impl(this);
        }
        return _playerResultsDao;
      }
    }
  }

  // Returns the shared TeamResultsDao_Impl, with the usual recheck inside the lock.
  @Override
  public TeamResultsDao teamResultsDao() {
    if (_teamResultsDao != null) {
      return _teamResultsDao;
    } else {
      synchronized(this) {
        if(_teamResultsDao == null) {
          _teamResultsDao = new TeamResultsDao_Impl(this);
        }
        return _teamResultsDao;
      }
    }
  }

  // Lazily creates FinalsPlayerRubberDao_Impl and returns that one instance from then on.
  @Override
  public FinalsPlayerRubberDao finalsPlayerRubberDao() {
    if (_finalsPlayerRubberDao != null) {
      return _finalsPlayerRubberDao;
    } else {
      synchronized(this) {
        if(_finalsPlayerRubberDao == null) {
          _finalsPlayerRubberDao = new FinalsPlayerRubberDao_Impl(this);
        }
        return _finalsPlayerRubberDao;
      }
    }
  }

  // Returns the shared FinalsPlayerGameDao_Impl, constructed with this database on first use.
  @Override
  public FinalsPlayerGameDao finalsPlayerGameDao() {
    if (_finalsPlayerGameDao != null) {
      return _finalsPlayerGameDao;
    } else {
      synchronized(this) {
        if(_finalsPlayerGameDao == null) {
          _finalsPlayerGameDao = new FinalsPlayerGameDao_Impl(this);
        }
        return _finalsPlayerGameDao;
      }
    }
  }

  // Last DAO getter. It builds FinalsDoublesDao_Impl once and returns the cached instance on later
  // calls.
  @Override
  public FinalsDoublesDao finalsDoublesDao() {
    if (_finalsDoublesDao != null) {
      return _finalsDoublesDao;
    } else {
      synchronized(this) {
        if(_finalsDoublesDao == null) {
          _finalsDoublesDao = new FinalsDoublesDao_Impl(this);
        }
        return _finalsDoublesDao;
      }
    }
  }
}
