CREATE TABLE FavoriteWord (
    id INTEGER PRIMARY KEY AUTOINCREMENT,
    userName TEXT,
    Word TEXT,
    audio TEXT,
    pron TEXT,
    def TEXT,
    examples TEXT,
    CreateDate TEXT,
    isCloud INTEGER,
    lang TEXT,
    ph_am_mp3 TEXT,
    ph_am TEXT,
    ph_tts_mp3 TEXT
);
