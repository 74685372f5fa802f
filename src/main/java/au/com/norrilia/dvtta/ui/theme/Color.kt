/*
 * Defines the app's fixed colours as top-level Compose Color values. There are two small 80 and 40
 * groups, a light palette and a dark palette with the same slot names, and a few highlight colours
 * for player rows, dirty state and unpaid players. Each value is a packed ARGB long, and its
 * leading FF byte makes it fully opaque.
 */
package au.com.norrilia.dvtta.ui.theme

import androidx.compose.ui.graphics.Color

/**
 * Each of these three has a 40 counterpart below with the same name stem.
 */
val Purple80 = Color(0xFFBCFFF2)
val PurpleGrey80 = Color(0xFFC2DCD2)
val Pink80 = Color(0xFF966A77)

val Purple40 = Color(0xFF6650a4)
val PurpleGrey40 = Color(0xFF625b71)
val Pink40 = Color(0xFF7D5260)

// Light color scheme
val LightPrimary = Color(0xFF006C7C)
/**
 * Each On value is named after the slot just above it. The Light list from Primary through
 * SurfaceContainerLowest repeats slot for slot, in the same order, in the Dark list below.
 */
val LightOnPrimary = Color(0xFFFFFFFF)
val LightPrimaryContainer = Color(0xFFB8EAFF)
val LightOnPrimaryContainer = Color(0xFF001F24)
val LightSecondary = Color(0xFF4F6164)
val LightOnSecondary = Color(0xFFFFFFFF)
val LightSecondaryContainer = Color(0xFFD2E8EC)
val LightOnSecondaryContainer = Color(0xFF0B1D20)
val LightTertiary = Color(0xFF52617A)
val LightOnTertiary = Color(0xFFFFFFFF)
val LightTertiaryContainer = Color(0xFFDBE2FF)
val LightOnTertiaryContainer = Color(0xFF0D1B36)
val LightError = Color(0xFFBA1A1A)
val LightOnError = Color(0xFFFFFFFF)
val LightErrorContainer = Color(0xFFFFDAD6)
val LightOnErrorContainer = Color(0xFF410002)
/**
 * Background, Surface, SurfaceBright and SurfaceContainerLow all hold the same value here, and
 * LightSurfaceTint repeats LightPrimary, so editing only one of them makes them differ.
 */
val LightBackground = Color(0xFFFBFCFD)
val LightOnBackground = Color(0xFF191C1D)
val LightSurface = Color(0xFFFBFCFD)
val LightOnSurface = Color(0xFF191C1D)
val LightSurfaceVariant = Color(0xFFDBE4E7)
val LightOnSurfaceVariant = Color(0xFF3F484A)
val LightOutline = Color(0xFF6F797A)
val LightOutlineVariant = Color(0xFFBFC8CB)
val LightScrim = Color(0xFF000000)
val LightInverseSurface = Color(0xFF2E3132)
val LightInverseOnSurface = Color(0xFFEFF1F2)
/**
 * This has the same value as DarkPrimary, and DarkInversePrimary below equals LightPrimary, so
 * each theme's inverse primary is the other theme's primary.
 */
val LightInversePrimary = Color(0xFF9CD4FF)
val LightSurfaceTint = Color(0xFF006C7C)
val LightSurfaceBright = Color(0xFFFBFCFD)
val LightSurfaceDim = Color(0xFFDBE4E7)
val LightSurfaceContainer = Color(0xFFF5F8F9)
val LightSurfaceContainerHigh = Color(0xFFEFF2F3)
val LightSurfaceContainerHighest = Color(0xFFE9ECED)
val LightSurfaceContainerLow = Color(0xFFFBFCFD)
val LightSurfaceContainerLowest = Color(0xFFFFFFFF)

val DarkPrimary = Color(0xFF9CD4FF)
val DarkOnPrimary = Color(0xFF003640)
val DarkPrimaryContainer = Color(0xFF004D59)
val DarkOnPrimaryContainer = Color(0xFFB8EAFF)
val DarkSecondary = Color(0xFFB6CACF)
val DarkOnSecondary = Color(0xFF213234)
val DarkSecondaryContainer = Color(0xFF37484B)
val DarkOnSecondaryContainer = Color(0xFFD2E8EC)
val DarkTertiary = Color(0xFFBFC7DC)
val DarkOnTertiary = Color(0xFF23304B)
val DarkTertiaryContainer = Color(0xFF566A8D)
val DarkOnTertiaryContainer = Color(0xFFDBE2FF)
val DarkError = Color(0xFFF83F25)
val DarkOnError = Color(0xFF941D24)
val DarkErrorContainer = Color(0xFF93000A)
val DarkOnErrorContainer = Color(0xFFFFDAD6)
/**
 * In the dark set, Background, Surface, SurfaceDim and SurfaceContainerLow share one value, and
 * DarkSurfaceTint repeats DarkPrimary.
 */
val DarkBackground = Color(0xFF191C1D)
val DarkOnBackground = Color(0xFFE0E3E4)
val DarkSurface = Color(0xFF191C1D)
val DarkOnSurface = Color(0xFFE0E3E4)
val DarkSurfaceVariant = Color(0xFF3F484A)
val DarkOnSurfaceVariant = Color(0xFFBFC8CB)
val DarkOutline = Color(0xFF899294)
val DarkOutlineVariant = Color(0xFF3F484A)
val DarkScrim = Color(0xFF000000)
val DarkInverseSurface = Color(0xFFE0E3E4)
val DarkInverseOnSurface = Color(0xFF191C1D)
val DarkInversePrimary = Color(0xFF006C7C)
val DarkSurfaceTint = Color(0xFF9CD4FF)
val DarkSurfaceBright = Color(0xFF3F484A)
val DarkSurfaceDim = Color(0xFF191C1D)
val DarkSurfaceContainer = Color(0xFF1D2021)
val DarkSurfaceContainerHigh = Color(0xFF272A2B)
val DarkSurfaceContainerHighest = Color(0xFF323536)
val DarkSurfaceContainerLow = Color(0xFF191C1D)
val DarkSurfaceContainerLowest = Color(0xFF0F1213)

// Player row highlight (green)
val playerHighlightGreen = Color(0xFF4CAF50)
// Dirty state border (brown)
val dirtyStateBorder = Color(0xFF8B4513)
// Unpaid players highlighted in a light pink
val UnpaidPlayerHighlight = Color(0xFFFFEBEE)
// Dark-theme variant — muted dark red
val UnpaidPlayerHighlightDark = Color(0xFF4A1C1C)
