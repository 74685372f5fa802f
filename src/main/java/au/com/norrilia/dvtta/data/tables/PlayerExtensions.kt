package au.com.norrilia.dvtta.data.tables

import au.com.norrilia.dvtta.Constants

// Pools of sample names, picked from deterministically by entry ID to build test names

private val testFirstNames = listOf(
    // Grouped by initial (A-Z)
    "Alice", "Alex", "Amanda", "Andrew", "Anna", "Anthony",           // A
    "Bob", "Blake", "Benjamin", "Beth", "Brian", "Brooke",            // B
    "Charlie", "Casey", "Catherine", "Christopher", "Claire", "Connor", // C
    "Diana", "Drew", "Daniel", "David", "Derek", "Dylan",              // D
    "Eve", "Ellis", "Emily", "Emma", "Eric", "Ethan",                 // E
    "Frank", "Finley", "Fiona", "Felix", "Faith", "Frederick",         // F
    "Grace", "George", "Gabriel", "Gina", "Gregory", "Gwen",          // G
    "Henry", "Hannah", "Harrison", "Heather", "Hugo", "Hope",         // H
    "Ivy", "Ian", "Isabella", "Isaac", "Iris", "Ivan",                // I
    "Jack", "James", "Jessica", "John", "Julia", "Jacob",             // J
    "Kate", "Kevin", "Katherine", "Kyle", "Kelly", "Kai",             // K
    "Liam", "Laura", "Luke", "Lucy", "Lucas", "Lily",                 // L
    "Mia", "Michael", "Megan", "Matthew", "Madison", "Max",            // M
    "Noah", "Nicole", "Nathan", "Natalie", "Nicholas", "Nina",        // N
    "Olivia", "Owen", "Oliver", "Omar", "Oscar", "Ophelia",           // O
    "Paul", "Patricia", "Peter", "Paige", "Patrick", "Penelope",       // P
    "Quinn", "Quentin", "Quincy", "Queen", "Quiana", "Quade",          // Q
    "Ruby", "Ryan", "Rachel", "Robert", "Rebecca", "Richard",           // R
    "Sam", "Sarah", "Samuel", "Sophia", "Steven", "Stephanie",         // S
    "Tina", "Thomas", "Taylor", "Tyler", "Tara", "Timothy",            // T
    "Uma", "Ulysses", "Ursula", "Ulrich", "Unity", "Upton",            // U
    "Victor", "Victoria", "Vincent", "Vanessa", "Valerie", "Vaughn", // V
    "Wendy", "William", "Wesley", "Whitney", "Walter", "Willow",       // W
    "Xavier", "Xander", "Ximena", "Xara", "Xenon", "Xyla",             // X
    "Yara", "Yvonne", "Yuki", "Yusuf", "Yvette", "Yannick",           // Y
    "Zoe", "Zachary", "Zara", "Zane", "Zelda", "Zander"               // Z
)

private val testLastNames = listOf(
    // Grouped by initial (A-Z)
    "Anderson", "Adams", "Allen", "Armstrong", "Atkinson", "Austin",   // A
    "Brown", "Bell", "Baker", "Bailey", "Barnes", "Bennett",           // B
    "Chen", "Clark", "Campbell", "Carter", "Collins", "Cooper",       // C
    "Davis", "Dixon", "Duncan", "Doyle", "Dunn", "Daniels",            // D
    "Evans", "Edwards", "Ellis", "Elliott", "Erickson", "Eaton",       // E
    "Foster", "Fisher", "Fox", "Fletcher", "Ford", "Ferguson",         // F
    "Garcia", "Green", "Gray", "Griffin", "Grant", "Gibson",           // G
    "Harris", "Hill", "Hughes", "Henderson", "Howard", "Hunt",         // H
    "Irwin", "Ingram", "Irvine", "Ives", "Ibarra", "Irving",           // I
    "Jones", "Johnson", "Jackson", "James", "Jenkins", "Jordan",       // J
    "Kim", "King", "Kelly", "Knight", "Kennedy", "Kumar",              // K
    "Lee", "Lewis", "Lopez", "Long", "Lynch", "Lawrence",              // L
    "Martinez", "Miller", "Moore", "Mitchell", "Murphy", "Martin",     // M
    "Nguyen", "Nelson", "Nichols", "Newman", "Nash", "Norton",         // N
    "O'Brien", "Olson", "Owens", "O'Connor", "Ortega", "Owen",         // O
    "Patel", "Parker", "Powell", "Price", "Phillips", "Peters",         // P
    "Quinn", "Quigley", "Qualls", "Quarles", "Quinlan", "Quade",       // Q
    "Roberts", "Robinson", "Reed", "Richardson", "Rogers", "Russell", // R
    "Smith", "Stewart", "Scott", "Simmons", "Sanders", "Stone",         // S
    "Taylor", "Thomas", "Thompson", "Turner", "Torres", "Tucker",       // T
    "Underwood", "Upton", "Ulrich", "Unger", "Urbina", "Ullrich",       // U
    "Vargas", "Vasquez", "Vega", "Vaughn", "Villanueva", "Vance",      // V
    "Wilson", "White", "Walker", "Wright", "Williams", "Watson",      // W
    "Xu", "Xavier", "Xenos", "Xing", "Xiang", "Xue",                   // X
    "Young", "Yates", "Yoder", "York", "Yoon", "Ybarra",              // Y
    "Zhang", "Zimmerman", "Zhao", "Zuniga", "Zavala", "Zhou"          // Z
)

/**
 * Builds a test name that keeps the entry's initials. Each pool holds six names per letter, so a
 * letter initial narrows the pool to six and the ID picks one of them.
 */
private fun getTestName(allPlayers: AllPlayers): String {
    // Get first letter of firstName and surname from the entry
    val firstInitial = allPlayers.firstName.takeIf { it.isNotBlank() }?.firstOrNull()?.uppercaseChar()
    val lastInitial = allPlayers.surname.takeIf { it.isNotBlank() }?.firstOrNull()?.uppercaseChar()
    
    // Filter lists by matching initials
    val filteredFirstNames = firstInitial?.let { initial ->
        testFirstNames.filter { it.first().uppercaseChar() == initial }
    } ?: testFirstNames
    
    val filteredLastNames = lastInitial?.let { initial ->
        testLastNames.filter { it.first().uppercaseChar() == initial }
    } ?: testLastNames
    
    // Use filtered lists if available, otherwise fall back to original lists
    val firstNamesList = if (filteredFirstNames.isNotEmpty()) filteredFirstNames else testFirstNames
    // An initial outside A-Z, such as a digit or accented letter, filters to nothing, so the full
    // pool of 156 is used instead. A null initial already got the full pool above.
    val lastNamesList = if (filteredLastNames.isNotEmpty()) filteredLastNames else testLastNames
    
    // The remainder is smaller than the pool size, so toInt cannot lose digits.
    val firstNameIndex = (allPlayers.id % firstNamesList.size).toInt()
    // Dividing by 1000 lets the surname vary separately from the first name. IDs 0-999 all take
    // the first surname of their letter.
    val lastNameIndex = ((allPlayers.id / 1000) % lastNamesList.size).toInt()
    // Example: id 12345 with initials S and J gives 12345 % 6 = 3 and 12 % 6 = 0, which yields
    // Sophia Jones.
    return "${firstNamesList[firstNameIndex]} ${lastNamesList[lastNameIndex]}"
}

/**
 * This uses the same scheme, but the initials come from fullName split on whitespace.
 */
private fun getTestName(playerLadder: PlayerLadder): String {
    // Get first letter of firstName and surname from fullName
    val parts = playerLadder.fullName.trim().split("\\s+".toRegex())
    val firstName = parts.firstOrNull() ?: ""
    // Everything after the first word counts as surname. A single word serves as both, so its
    // initial filters both pools. An empty name gives null initials and the full pools.
    val lastName = parts.drop(1).joinToString(" ").takeIf { it.isNotBlank() } ?: parts.firstOrNull() ?: ""
    
    val firstInitial = firstName.takeIf { it.isNotBlank() }?.firstOrNull()?.uppercaseChar()
    val lastInitial = lastName.takeIf { it.isNotBlank() }?.firstOrNull()?.uppercaseChar()
    
    // Filter lists by matching initials
    val filteredFirstNames = firstInitial?.let { initial ->
        testFirstNames.filter { it.first().uppercaseChar() == initial }
    } ?: testFirstNames
    
    val filteredLastNames = lastInitial?.let { initial ->
        testLastNames.filter { it.first().uppercaseChar() == initial }
    } ?: testLastNames
    
    // Use filtered lists if available, otherwise fall back to original lists
    val firstNamesList = if (filteredFirstNames.isNotEmpty()) filteredFirstNames else testFirstNames
    val lastNamesList = if (filteredLastNames.isNotEmpty()) filteredLastNames else testLastNames
    
    val firstNameIndex = (playerLadder.id % firstNamesList.size).toInt()
    val lastNameIndex = ((playerLadder.id / 1000) % lastNamesList.size).toInt()
    return "${firstNamesList[firstNameIndex]} ${lastNamesList[lastNameIndex]}"
}

/**
 * This matches the ladder version, using user.name and user.id.
 */
private fun getTestName(user: User): String {
    // Get first letter of firstName and surname from user.name
    val parts = user.name.trim().split("\\s+".toRegex())
    val firstName = parts.firstOrNull() ?: ""
    val lastName = parts.drop(1).joinToString(" ").takeIf { it.isNotBlank() } ?: parts.firstOrNull() ?: ""
    
    val firstInitial = firstName.takeIf { it.isNotBlank() }?.firstOrNull()?.uppercaseChar()
    val lastInitial = lastName.takeIf { it.isNotBlank() }?.firstOrNull()?.uppercaseChar()
    
    // Filter lists by matching initials
    val filteredFirstNames = firstInitial?.let { initial ->
        testFirstNames.filter { it.first().uppercaseChar() == initial }
    } ?: testFirstNames
    
    val filteredLastNames = lastInitial?.let { initial ->
        testLastNames.filter { it.first().uppercaseChar() == initial }
    } ?: testLastNames
    
    // Use filtered lists if available, otherwise fall back to original lists
    val firstNamesList = if (filteredFirstNames.isNotEmpty()) filteredFirstNames else testFirstNames
    val lastNamesList = if (filteredLastNames.isNotEmpty()) filteredLastNames else testLastNames
    
    val firstNameIndex = (user.id % firstNamesList.size).toInt()
    val lastNameIndex = ((user.id / 1000) % lastNamesList.size).toInt()
    return "${firstNamesList[firstNameIndex]} ${lastNamesList[lastNameIndex]}"
}

/**
 * Gets the full name for a player: firstName + " " + surname.
 */
fun AllPlayers.getFullName(): String {
    // Nothing is trimmed, so a blank surname leaves a trailing space.
    return "$firstName $surname"
}

/**
 * Gets the display name for a player.
 * If Alias is not null, returns Alias.
 * Otherwise, returns the full name.
 */
fun AllPlayers.getDisplayName(): String {
    if (Constants.Debug.ENABLE_TEST_MODE_NAMES) return getTestName(this)
    // Only null falls through. An empty or blank alias is returned as is.
    return alias ?: getFullName()
}

/**
 * Gets the display name for a ladder entry.
 */
fun PlayerLadder.getDisplayName(): String {
    if (Constants.Debug.ENABLE_TEST_MODE_NAMES) return getTestName(this)
    return fullName
}

/**
 * Gets the display name for a user.
 */
fun User.getDisplayName(): String {
    if (Constants.Debug.ENABLE_TEST_MODE_NAMES) return getTestName(this)
    return name
}

/**
 * Gets the address for a player as a single string.
 * Concatenates address1, address2, suburb, and postcode, excluding null or blank values.
 */
fun AllPlayers.getAddress(): String {
    val addressParts = mutableListOf<String>()
    
    address1?.takeIf { it.isNotBlank() }?.let { addressParts.add(it) }
    address2?.takeIf { it.isNotBlank() }?.let { addressParts.add(it) }
    suburb?.takeIf { it.isNotBlank() }?.let { addressParts.add(it) }
    postcode?.takeIf { it.isNotBlank() }?.let { addressParts.add(it) }
    
    // The order is fixed as address1, address2, suburb, postcode. The result is an empty string
    // when every part is null or blank.
    return addressParts.joinToString(", ")
}
