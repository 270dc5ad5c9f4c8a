CREATE TABLE texttwo (TextNum TEXT, Translate TEXT, Sound TEXT, Timing INTEGER, TextName TEXT, Sentence TEXT, WordCount TEXT, SenIndex TEXT, UnitNumber TEXT, Analyse TEXT);
CREATE TABLE answertwo (UnitNumber TEXT, QuesIndex INTEGER, TextNum TEXT, IsSingle INTEGER, Answer TEXT, RinghtAnswer TEXT, AnswerText TEXT, SentenceAnalyse TEXT, Sound TEXT, AnswerNum INTEGER, QuesText TEXT);
CREATE TABLE explaintwo (UnitNumber TEXT, TextNum TEXT, WordsPass TEXT, SentenceAnalyse TEXT, ExamAnalyse TEXT, TextAnalyse TEXT, FullTranslation TEXT);
INSERT INTO texttwo VALUES ('Text 1', '每天读书二十分钟的人一年遇到的新词远多于很少读书的人。', '', 0, 'Reading Habits', 'People who read for twenty minutes a day meet far more new words in a year than those who seldom read.', '21', '1', '1', '');
INSERT INTO answertwo VALUES ('1', 1, 'Text 1', 1, 'B', 'B', 'A. Better eyesight.++B. More new words.++C. Less free time.++D. Faster typing.', 'meet far more new words 为答案依据。', '', 4, 'What does daily reading bring, according to the text?');
INSERT INTO explaintwo VALUES ('1', 'Text 1', '', '', 'meet far more new words 为答案依据。', '本文为说明文。', '每天读书二十分钟的人一年遇到的新词远多于很少读书的人。');
