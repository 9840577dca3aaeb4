/*
 * Maps a category name to its four word entries, each a picture resource, a French word and its
 * English gloss. of matches the name exactly, including case, accents and apostrophe, and hands
 * three parallel arrays to words, which zips them by index into a fresh mutable list. Unknown
 * names throw IllegalArgumentException. Every case supplies exactly four entries, and the game
 * screens rely on that when they fill four pictures or buttons by index.
 */
package com.gartaza.frenchforkids.Model;

import com.gartaza.frenchforkids.R;

import java.util.ArrayList;
import java.util.List;

// The four words of every category, read by its game screens
public class Words {

    /**
     * Builds new objects on each call, so identity checks such as FindThePic's tag comparison hold
     * only within one returned list, and a caller may shuffle or edit its list without affecting
     * later calls.
     */
    public static List<CategoriesModel> of(String category) {
        // A String switch compares by hashCode and then equals; a null category, such as a missing
        // "name" extra, throws NullPointerException before any case is tried.
        switch (category) {
            // The third array holds sound-alike spellings of the letter names rather than English
            // words; entry order is the order ShowActivity, MainDraw and Writing step through,
            // starting at index 0.
            case "Alphabet":
                return words(new int[]{R.drawable.letter_a, R.drawable.letter_b, R.drawable.letter_c, R.drawable.letter_d},
                        new String[]{"A", "B", "C", "D"},
                        new String[]{"ah", "bay", "say", "day"});
            // Entries follow digit order, and the English numeral is the gloss, e.g. index 2 pairs
            // R.drawable.three with "trois" and "three".
            case "Nombres":
                return words(new int[]{R.drawable.one, R.drawable.two, R.drawable.three, R.drawable.four},
                        new String[]{"un", "deux", "trois", "quatre"},
                        new String[]{"one", "two", "three", "four"});
            case "Couleurs":
                return words(new int[]{R.drawable.red, R.drawable.blue, R.drawable.green, R.drawable.yellow},
                        new String[]{"rouge", "bleu", "vert", "jaune"},
                        new String[]{"red", "blue", "green", "yellow"});
            // Writing compares with equalsIgnoreCase, which does not fold accents, so "carré" and
            // "étoile" must be typed with their accents.
            case "Formes":
                return words(new int[]{R.drawable.circle, R.drawable.square, R.drawable.triangle, R.drawable.star},
                        new String[]{"cercle", "carré", "triangle", "étoile"},
                        new String[]{"circle", "square", "triangle", "star"});
            // "sœur" is written with the œ ligature, so typing "soeur" does not match in Writing,
            // because the comparison is character by character.
            case "Famille":
                return words(new int[]{R.drawable.mother, R.drawable.father, R.drawable.sister, R.drawable.brother},
                        new String[]{"mère", "père", "sœur", "frère"},
                        new String[]{"mother", "father", "sister", "brother"});
            case "Parties du corps":
                return words(new int[]{R.drawable.head, R.drawable.hand, R.drawable.foot, R.drawable.eye},
                        new String[]{"tête", "main", "pied", "œil"},
                        new String[]{"head", "hand", "foot", "eye"});
            // Only the first four days are listed, and their glosses are capitalised as the
            // screens show them.
            case "Jours de la semaine":
                return words(new int[]{R.drawable.monday, R.drawable.tuesday, R.drawable.wednesday, R.drawable.thursday},
                        new String[]{"lundi", "mardi", "mercredi", "jeudi"},
                        new String[]{"Monday", "Tuesday", "Wednesday", "Thursday"});
            // The case label uses a typographic apostrophe (’), so the name passed in must use the
            // same character; a plain apostrophe falls through to the default.
            case "Mois de l’année":
                return words(new int[]{R.drawable.january, R.drawable.february, R.drawable.march, R.drawable.april},
                        new String[]{"janvier", "février", "mars", "avril"},
                        new String[]{"January", "February", "March", "April"});
            // "orange" is spelt the same in French and English, as are "hamburger", "pizza",
            // "football", "tennis", "bus" and "bowling" in later cases.
            case "Fruits":
                return words(new int[]{R.drawable.orange_fruit, R.drawable.apple, R.drawable.banana, R.drawable.strawberry},
                        new String[]{"orange", "pomme", "banane", "fraise"},
                        new String[]{"orange", "apple", "banana", "strawberry"});
            // "pomme de terre" has inner spaces, and Writing trims only outer ones, so the spaces
            // between its words must be typed as they are.
            case "Légumes":
                return words(new int[]{R.drawable.bell_pepper, R.drawable.carrot, R.drawable.tomato, R.drawable.potato},
                        new String[]{"poivron", "carotte", "tomate", "pomme de terre"},
                        new String[]{"bell pepper", "carrot", "tomato", "potato"});
            case "Animaux":
                return words(new int[]{R.drawable.cat, R.drawable.dog, R.drawable.horse, R.drawable.cow},
                        new String[]{"chat", "chien", "cheval", "vache"},
                        new String[]{"cat", "dog", "horse", "cow"});
            case "Oiseaux":
                return words(new int[]{R.drawable.chicken, R.drawable.duck, R.drawable.owl, R.drawable.pigeon},
                        new String[]{"poule", "canard", "hibou", "pigeon"},
                        new String[]{"chicken", "duck", "owl", "pigeon"});
            case "Nourriture":
                return words(new int[]{R.drawable.hamburger, R.drawable.bread, R.drawable.cheese, R.drawable.pizza},
                        new String[]{"hamburger", "pain", "fromage", "pizza"},
                        new String[]{"hamburger", "bread", "cheese", "pizza"});
            // "t-shirt" and "T-shirt" differ only in case, so equalsIgnoreCase in Writing accepts
            // either spelling of the French word.
            case "Vêtements":
                return words(new int[]{R.drawable.tshirt, R.drawable.trousers, R.drawable.dress, R.drawable.hat},
                        new String[]{"t-shirt", "pantalon", "robe", "chapeau"},
                        new String[]{"T-shirt", "trousers", "dress", "hat"});
            case "Cuisine":
                return words(new int[]{R.drawable.refrigerator, R.drawable.oven, R.drawable.plate, R.drawable.spoon},
                        new String[]{"réfrigérateur", "four", "assiette", "cuillère"},
                        new String[]{"refrigerator", "oven", "plate", "spoon"});
            case "Salle de bain":
                return words(new int[]{R.drawable.sink, R.drawable.bathtub, R.drawable.soap, R.drawable.towel},
                        new String[]{"lavabo", "baignoire", "savon", "serviette"},
                        new String[]{"sink", "bathtub", "soap", "towel"});
            case "Salon":
                return words(new int[]{R.drawable.armchair, R.drawable.sofa, R.drawable.lamp, R.drawable.television},
                        new String[]{"fauteuil", "canapé", "lampe", "télévision"},
                        new String[]{"armchair", "sofa", "lamp", "television"});
            // The label starts with an accented capital É, so an unaccented "Ecole" would not
            // match.
            case "École":
                return words(new int[]{R.drawable.backpack, R.drawable.book, R.drawable.pencil, R.drawable.blackboard},
                        new String[]{"sac à dos", "livre", "crayon", "tableau"},
                        new String[]{"backpack", "book", "pencil", "blackboard"});
            case "Sports":
                return words(new int[]{R.drawable.football, R.drawable.tennis, R.drawable.swimming, R.drawable.cycling},
                        new String[]{"football", "tennis", "natation", "cyclisme"},
                        new String[]{"football", "tennis", "swimming", "cycling"});
            case "Professions":
                return words(new int[]{R.drawable.doctor, R.drawable.teacher, R.drawable.firefighter, R.drawable.baker},
                        new String[]{"médecin", "professeur", "pompier", "boulanger"},
                        new String[]{"doctor", "teacher", "firefighter", "baker"});
            // Numbered names such as "Animaux 2" and "Oiseaux 2" need the space and the digit
            // exactly.
            case "Animaux 2":
                return words(new int[]{R.drawable.leopard, R.drawable.lion, R.drawable.elephant, R.drawable.giraffe},
                        new String[]{"léopard", "lion", "éléphant", "girafe"},
                        new String[]{"leopard", "lion", "elephant", "giraffe"});
            case "Animaux marins":
                return words(new int[]{R.drawable.shark, R.drawable.dolphin, R.drawable.whale, R.drawable.fish},
                        new String[]{"requin", "dauphin", "baleine", "poisson"},
                        new String[]{"shark", "dolphin", "whale", "fish"});
            case "Oiseaux 2":
                return words(new int[]{R.drawable.flamingo, R.drawable.parrot, R.drawable.eagle, R.drawable.penguin},
                        new String[]{"flamant", "perroquet", "aigle", "manchot"},
                        new String[]{"flamingo", "parrot", "eagle", "penguin"});
            case "Insectes":
                return words(new int[]{R.drawable.butterfly, R.drawable.bee, R.drawable.ant, R.drawable.ladybird},
                        new String[]{"papillon", "abeille", "fourmi", "coccinelle"},
                        new String[]{"butterfly", "bee", "ant", "ladybird"});
            case "Instruments de musique":
                return words(new int[]{R.drawable.piano, R.drawable.guitar, R.drawable.violin, R.drawable.drum},
                        new String[]{"piano", "guitare", "violon", "tambour"},
                        new String[]{"piano", "guitar", "violin", "drum"});
            case "Transport":
                return words(new int[]{R.drawable.motorcycle, R.drawable.car, R.drawable.bus, R.drawable.plane},
                        new String[]{"moto", "voiture", "bus", "avion"},
                        new String[]{"motorcycle", "car", "bus", "plane"});
            case "Jeux":
                return words(new int[]{R.drawable.bowling, R.drawable.chess, R.drawable.cards, R.drawable.ball},
                        new String[]{"bowling", "échecs", "cartes", "ballon"},
                        new String[]{"bowling", "chess", "cards", "ball"});
            // Glosses may be several words long ("in front of"); the screens only display them and
            // compare only the French names.
            case "Prépositions":
                return words(new int[]{R.drawable.on, R.drawable.under, R.drawable.in, R.drawable.in_front_of},
                        new String[]{"sur", "sous", "dans", "devant"},
                        new String[]{"on", "under", "in", "in front of"});
            case "Temps":
                return words(new int[]{R.drawable.morning, R.drawable.noon, R.drawable.evening, R.drawable.night},
                        new String[]{"matin", "midi", "soir", "nuit"},
                        new String[]{"morning", "noon", "evening", "night"});
            // The glosses carry the English "to" of the infinitive.
            case "Verbes":
                return words(new int[]{R.drawable.listen, R.drawable.eat, R.drawable.sleep, R.drawable.run},
                        new String[]{"écouter", "manger", "dormir", "courir"},
                        new String[]{"to listen", "to eat", "to sleep", "to run"});
            default:
                // Reached by any name without a case above, including near misses in case or
                // accents; the message names the category so the failing caller can be found.
                throw new IllegalArgumentException("No words for " + category);
        }
    }

    // Index i pairs the picture, the French word and its translation
    private static List<CategoriesModel> words(int[] images, String[] names, String[] translations) {
        // Collects entries in array order, so index i of the result matches index i of each array.
        List<CategoriesModel> list = new ArrayList<>();
        // Bounded by names only: images and translations must be at least as long, or the loop
        // throws ArrayIndexOutOfBoundsException, and any extra trailing elements are ignored.
        for (int i = 0; i < names.length; i++) {
            // Uses the three-argument constructor, so every entry here has a non-null translation
            // for the screens that display it.
            list.add(new CategoriesModel(images[i], names[i], translations[i]));
        }
        return list;
    }
}
